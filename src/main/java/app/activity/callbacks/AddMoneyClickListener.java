/*
 * Starts an add-money payment. On click it hides the button, shows the progress bar and POSTs the
 * stored security pair, the user id and the typed amount to ApiUrls.addMoneyUrl on a newly created
 * request queue. A successful reply is read as a JSON array whose entries carry a payment_link;
 * for each entry the activity's add dialog is dismissed and the link opens in a web view. A parse
 * failure or a network error puts the button back and hides the progress bar, so the user can try
 * again.
 */
package app.activity.callbacks;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import vallabex.world.com.R;
import vallabex.world.com.activity.more.MoneyActivityNew;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ApiUrls;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import support.base.compat.helpers.AppUtils;

public class AddMoneyClickListener implements View.OnClickListener {
    public final MoneyActivityNew activity;
    public final Button button;
    public final ProgressBar progressBar;
    public final EditText amountInput;

    @Override
    public void onClick(View v) {
        // While the button is gone it cannot be clicked, so a second request cannot be sent while
        // this one is pending.
        button.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        RequestQueue requestQueue = AppUtils.newRequestQueue(activity.getApplicationContext());
        Request<String> request = new StringRequest(Request.Method.POST, ApiUrls.addMoneyUrl, response -> {
            Log.d("JSONOBJSTC", response);
            try {
                JSONArray array = new JSONArray(response);
                // An empty array leaves the button hidden and the progress bar showing, because
                // only the catch and error paths restore them.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    String paymentLink = object.getString("payment_link");
                    activity.addDialog.dismiss();
                    AppUtils.openWebView(activity, paymentLink, true, "ADD MONEY", 1, "MONEY");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                button.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        }, error -> {
            button.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> param = new HashMap<>();
                // Each key is the text of a string resource, and each value is whatever prefs
                // stores under that same text.
                param.put(activity.getResources().getString(R.string.security_id), activity.prefs.readString(activity.getResources().getString(R.string.security_id)));
                param.put(activity.getResources().getString(R.string.security_token), activity.prefs.readString(activity.getResources().getString(R.string.security_token)));
                param.put("user_id", activity.userId);
                // The amount is sent as the raw text of the input field.
                param.put("amount", amountInput.getText().toString());
                return param;
            }
        };
        request.setRetryPolicy(new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
                // Volley reads this as milliseconds, so one attempt may wait up to 50 seconds.
                return 50000;
            }

            @Override
            public int getCurrentRetryCount() {
                return 50000;
            }

            @Override
            public void retry(VolleyError error) throws VolleyError {
                // Throwing ends the request after its first failure, so no second attempt is made
                // and the error listener runs at once.
                throw error;
            }
        });
        requestQueue.add(request);
    }

    public AddMoneyClickListener(MoneyActivityNew activity, Button button, ProgressBar progressBar, EditText amountInput) {
        this.activity = activity;
        this.button = button;
        this.progressBar = progressBar;
        this.amountInput = amountInput;
    }
}
