/*
 * Turns a Volley string response that holds a JSON array of membership plans into ItemInfo
 * entries. The entries are appended to the activity's paymentItems list and shown in the given
 * RecyclerView through a PaymentAdapter. Afterwards, the activity's adapter gets a click listener
 * that requests a payment link, whether or not parsing succeeded.
 */
package app.activity.callbacks;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;

import app.home.adapter.PaymentAdapter;
import app.hits.model.ItemInfo;
import vallabex.world.com.activity.more.HitsActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HitsMembershipPlanListener implements Response.Listener<String> {
    public final HitsActivity activity;
    public final ProgressBar progressBar;
    public final Button button;
    public final RecyclerView recyclerView;

    public HitsMembershipPlanListener(HitsActivity activity, ProgressBar progressBar, Button button, RecyclerView recyclerView) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.button = button;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onResponse(String response) {
        Log.d("JSONOBJSTC", "GENERATION TREE " + response);

        try {
            this.progressBar.setVisibility(View.GONE);
            this.button.setVisibility(View.VISIBLE);
            JSONArray jsonArray = new JSONArray(response);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                // Each element needs the string fields mem_id, plan and amount; a missing one
                // throws JSONException, which stops the loop and keeps the items already added.
                ItemInfo itemInfo = new ItemInfo(jsonObject.getString("mem_id"), jsonObject.getString("plan"), jsonObject.getString("amount"));

                this.activity.paymentItems.add(itemInfo);
                // A new adapter is built and set on every pass, so after the loop the RecyclerView
                // holds the last one made, covering every item added so far.
                this.activity.referralAdapter = new PaymentAdapter(this.activity, this.activity.paymentItems);
                this.recyclerView.setAdapter(this.activity.referralAdapter);
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
            Log.d("JSONOBJSTC", exception.toString());


        } finally {
            // Runs both on success and after a JSONException, so the adapter stored in
            // referralAdapter gets the plan listener, which reuses this listener's activity and
            // progress bar.
            this.activity.referralAdapter.listener = new HitsMembershipPlanClickListener(this);
        }
    }
}
