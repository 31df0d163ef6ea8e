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

/**
 * Posts the typed amount and opens the payment link returned for it.
 */
public class AddMoneyClickListener implements View.OnClickListener {
    public final MoneyActivityNew activity;
    public final Button button;
    public final ProgressBar progressBar;
    public final EditText amountInput;

    @Override
    public void onClick(View v) {
        // Hiding the button blocks a second tap until an error path brings it back. On success it
        // stays hidden.
        button.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        c.a.b.o requestQueue2 = b.b.k.k.i.X0(activity.getApplicationContext());
        c.a.b.n request1 = new c.a.b.w.h_2(1, ApiUrls.addMoneyUrl, (c.a.b.p.b_2) response -> {
            Log.d("JSONOBJSTC", (String) response);
            try {
                JSONArray array = new JSONArray((String) response);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    // A missing payment_link throws. The button is then restored, but links from
                    // earlier elements have already opened.
                    String paymentLink = object.getString("payment_link");
                    // This runs once per element, so a response with two elements opens two links.
                    activity.addDialog.dismiss();
                    b.b.k.k.i.f1(activity, paymentLink, true, "ADD MONEY", 1, "MONEY");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                button.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        }, (c.a.b.p.a) error -> {
            button.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }) {
            @Override
            public Map<String, String> g() {
                Map<String, String> param = new HashMap<>();
                param.put(activity.getResources().getString(R.string.security_id), activity.prefs.get(activity.getResources().getString(R.string.security_id)));
                param.put(activity.getResources().getString(R.string.security_token), activity.prefs.get(activity.getResources().getString(R.string.security_token)));
                param.put("user_id", activity.userId);
                // Read when the parameters are built and sent as typed. Empty input sends an empty
                // string.
                param.put("amount", amountInput.getText().toString());
                return param;
            }
        };
        requestQueue2.a(request1);
        request1.n_2 = new c.a.b.r() {
            @Override
            public int a() {
                return 50000;
            }

            @Override
            public int c() {
                return 50000;
            }

            @Override
            public void b(c.a.b.u error) {
            }
        };
    }

    public AddMoneyClickListener(MoneyActivityNew activityNew, Button requestButton, ProgressBar progressBar1, EditText amount) {
        activity = activityNew;
        button = requestButton;
        progressBar = progressBar1;
        amountInput = amount;
    }
}
