/*
 * Turns a membership plan response into ItemInfo rows on PowerBankActivity. Each array object
 * supplies mem_id, plan and amount; the item is appended to activity.payments, and a new
 * PaymentAdapter over that list is set on the recycler view. The finally block then gives
 * referralAdapter a PowerBankMembershipPlanClickListener wrapping this listener.
 */
package app.activity.callbacks;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;

import app.hits.model.ItemInfo;
import app.home.adapter.PaymentAdapter;
import vallabex.world.com.activity.more.PowerBankActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PowerBankMembershipPlanListener implements Response.Listener<String> {

    public final PowerBankActivity activity;
    public final ProgressBar progressBar;
    public final Button button;
    public final RecyclerView recyclerView;

    @Override
    public void onResponse(String response) {
        Log.d("JSONOBJSTC", "GENERATION TREE " + response);

        try {
            progressBar.setVisibility(View.GONE);
            button.setVisibility(View.VISIBLE);
            JSONArray jsonarr = new JSONArray(response);

            for (int i = 0; i < jsonarr.length(); i++) {

                JSONObject jsonobj = jsonarr.getJSONObject(i);

                ItemInfo item = new ItemInfo(
                        jsonobj.getString("mem_id"),
                        jsonobj.getString("plan"),
                        jsonobj.getString("amount")
                );
                // payments is not cleared here, so a second response appends to the rows already
                // shown; the adapter is rebuilt after every item, and the last one stays.
                activity.payments.add(item);
                activity.referralAdapter = new PaymentAdapter(activity, activity.payments);
                recyclerView.setAdapter(activity.referralAdapter);
            }

        } catch (JSONException ex) {
            ex.printStackTrace();
            Log.d("JSONOBJSTC", ex.toString());
        } finally {
            // This runs even after a parse error, on whichever adapter referralAdapter holds; with
            // an empty array this call replaces none.
            activity.referralAdapter.listener = new PowerBankMembershipPlanClickListener(this);
        }
    }

    public PowerBankMembershipPlanListener(PowerBankActivity activity, ProgressBar progressBar, Button button, RecyclerView recyclerView) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.button = button;
        this.recyclerView = recyclerView;
    }
}
