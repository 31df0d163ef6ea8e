/*
 * Handles the Volley reply that carries a HITS payment link. The body is parsed as a JSON array,
 * payment_link is read from its first object, the activity's payment dialog is dismissed, and the
 * link is opened through AppUtils.openWebView with the stored title.
 */
package app.activity.callbacks;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.android.volley.Response;

import support.base.compat.helpers.AppUtils;
import vallabex.world.com.activity.more.HitsActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HitsPaymentLinkListener implements Response.Listener<String> {
    public final HitsActivity activity;
    public final String title;
    public final ProgressBar progressBar;

    public HitsPaymentLinkListener(HitsActivity hitsActivity, String title, ProgressBar progressBar) {
        this.activity = hitsActivity;
        this.title = title;
        this.progressBar = progressBar;
    }

    @Override
    public void onResponse(String response) {
        Log.d("JSONOBJSTC", "GENERATION TREE " + response);
        try {
            JSONArray jsonarray = new JSONArray(response);
            JSONObject jsonobject = jsonarray.getJSONObject(0);
            String paymentUrl = jsonobject.getString("payment_link");
            // This line is reached only after parsing succeeds. A body that is not an array, an
            // empty array (getJSONObject(0) throws), or a missing payment_link key leaves the
            // dialog open.
            activity.paymentDialog.dismiss();
            // The call passes true and the tag "HITS", where PowerBankPaymentLinkListener passes
            // false and "POWERBANK".
            AppUtils.openWebView(activity, paymentUrl, true, title, 0, "HITS");
        } catch (JSONException e) {
            e.printStackTrace();
            Log.d("JSONOBJSTC", e.toString());
            // Only the failure path hides the ProgressBar given at construction. The toast puts
            // activity.userId before the exception text.
            progressBar.setVisibility(View.GONE);
            Toast.makeText(activity, activity.userId + " 1 >" + e.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
