/*
 * Handles the Volley reply that carries a PowerBank payment link. The body is parsed as a JSON
 * array, payment_link is read from its first object, the activity's payments dialog is dismissed,
 * and the link is opened through AppUtils.openWebView with the stored title and the tag
 * "POWERBANK".
 */
package app.activity.callbacks;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.android.volley.Response;

import support.base.compat.helpers.AppUtils;
import vallabex.world.com.activity.more.PowerBankActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PowerBankPaymentLinkListener implements Response.Listener<String> {
    public final PowerBankActivity activity;
    public final String title;
    public final ProgressBar progressBar;

    public PowerBankPaymentLinkListener(PowerBankActivity activity, String title, ProgressBar progressBar) {
        this.activity = activity;
        this.title = title;
        this.progressBar = progressBar;
    }

    @Override
    public void onResponse(String response) {
        Log.d("JSONOBJSTC", "GENERATION TREE " + response);

        try {
            JSONArray jsonArray = new JSONArray(response);
            // getJSONObject(0) throws a JSONException on an empty array, so an empty reply takes
            // the catch path.
            JSONObject jsonObject = jsonArray.getJSONObject(0);
            String paymentLink = jsonObject.getString("payment_link");

            // The payments dialog is dismissed before AppUtils.openWebView is called with the link.
            this.activity.paymentsDialog.dismiss();
            AppUtils.openWebView(this.activity,paymentLink,false,this.title,0, "POWERBANK");
        } catch (JSONException exception) {
            exception.printStackTrace();
            Log.d("JSONOBJSTC", exception.toString());
            // Only the failure path hides the ProgressBar given at construction. On success the
            // dialog dismissal and web view take over.
            this.progressBar.setVisibility(View.GONE);
            Toast.makeText(activity, this.activity.userId + " 1 >" + exception.toString(), Toast.LENGTH_SHORT).show();


        }
    }
}
