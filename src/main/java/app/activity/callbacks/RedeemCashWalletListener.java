/*
 * Parses a Volley response that holds a JSON array of headed entries. It stores the amount under
 * the "Wallet Balance" entry in the activity's moneyText and sets moneyLoaded to true. It changes
 * no views itself.
 */
package app.activity.callbacks;

import android.util.Log;

import com.android.volley.Response;

import vallabex.world.com.activity.more.RedeemCashActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RedeemCashWalletListener implements Response.Listener<String> {

    public final RedeemCashActivity activity;

    public RedeemCashWalletListener(RedeemCashActivity redeemCashActivity) {
        this.activity = redeemCashActivity;
    }

    @Override
    public void onResponse(String response) {
        Log.d("MONEY_W", "WALLET MY AYSGY");
        Log.d("MONEY_W", "WALLET " + response);


        try {


            // A response that is not a JSON array is only logged, leaving moneyLoaded and
            // moneyText as they were.
            JSONArray jsonArray = new JSONArray(response);

            for (int j = 0; j < jsonArray.length(); j++) {
                JSONObject jsonObject = jsonArray.getJSONObject(j);
                try {
                    String headingName = jsonObject.getString("heading_name");
                    JSONArray headingJsonArray = jsonObject.getJSONArray("heading");
                    for (int k = 0; k < headingJsonArray.length(); k++) {
                        JSONObject headingObject = headingJsonArray.getJSONObject(k);
                        // moneyLoaded is set before the amount is read, so a heading object
                        // without an amount still marks money as loaded while moneyText keeps its
                        // earlier value.
                        if (headingName.equals("Wallet Balance")) {
                            this.activity.moneyLoaded = true;
                            this.activity.moneyText = headingObject.getString("amount");

                        }

                    }
                } catch (Exception e) {
                    // entries without a readable heading are skipped
                }
            }

        } catch (JSONException exception) {
            exception.printStackTrace();
            Log.d("JSONOBJSTC", exception.toString());
        }
    }

}
