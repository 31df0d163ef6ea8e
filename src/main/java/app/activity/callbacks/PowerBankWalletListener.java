/*
 * Reads the wallet balance from a Volley response, then offers a generation shift. With at least
 * 600 in the wallet it asks the user to confirm the deduction; otherwise it offers to add money.
 * The amount comes from the JSON array entry whose heading_name is "Wallet Balance", is stored in
 * the activity's walletAmount and is then converted to walletBalance. The dialog is built in the
 * finally block, so it appears even when the response is not valid JSON, using whatever
 * walletBalance held before.
 */
package app.activity.callbacks;

import android.app.AlertDialog;
import android.util.Log;

import com.android.volley.Response;

import vallabex.world.com.R;
import vallabex.world.com.activity.more.PowerBankActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PowerBankWalletListener implements Response.Listener<String> {
    public final PowerBankActivity activity;

    public PowerBankWalletListener(PowerBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.d("MONEY_W", "WALLET MY AYSGY");
        Log.d("MONEY_W", "WALLET " + response);

        try {
            this.activity.hideLoader();

            JSONArray jsonArray = new JSONArray(response);

            for (int j = 0; j < jsonArray.length(); j++) {
                JSONObject jsonObject = jsonArray.getJSONObject(j);
                try {
                    String headingName = jsonObject.getString("heading_name");
                    // fails for entries without a heading id
                    jsonObject.getString("heading_id");
                    JSONArray headingJsonArray = jsonObject.getJSONArray("heading");
                    for (int k = 0; k < headingJsonArray.length(); k++) {
                        JSONObject headingObject = headingJsonArray.getJSONObject(k);
                        // When several heading objects sit under the Wallet Balance entry, the
                        // amount of the last one wins.
                        if (headingName.equals("Wallet Balance")) {
                            this.activity.walletAmount = headingObject.getString("amount");

                        }

                    }
                } catch (Exception e) {
                    // A malformed entry only hides the loader again, and parsing moves on to the
                    // next entry.
                    this.activity.hideLoader();
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            try {
                // A null or non-numeric walletAmount fails silently here and leaves walletBalance
                // at its earlier value; "750.50" gives 750.5.
                this.activity.walletBalance = Double.parseDouble(this.activity.walletAmount);
            } catch (Exception e) {
            }

            // Exactly 600 counts as enough: 600.0 opens the confirmation dialog, while 599.99
            // opens the add-money dialog.
            if (this.activity.walletBalance >= 600) {


                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                builder.setTitle("Shift to Generation " + this.activity.newGenerationText.getText().toString());
                builder.setMessage("Are you sure?\nAn amount of Rs. 600 will be deducted from your wallet");

                builder.setPositiveButton("I agree", new PowerBankConfirmListener(this));


                builder.setNegativeButton(R.string.cancel, new PowerBankConfirmCancelListener(this));

                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            } else {

                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                builder.setTitle("Shift to Generation " + this.activity.newGenerationText.getText().toString());
                builder.setMessage("Sorry, You don't have enough amount in your wallet\n\nADD MONEY NOW");

                builder.setPositiveButton("YES", new MoneyNavigationListener(this));


                builder.setNegativeButton(R.string.cancel, new PowerBankAddMoneyCancelListener(this));

                AlertDialog alertDialog = builder.create();
                alertDialog.show();

            }
        }
    }
}
