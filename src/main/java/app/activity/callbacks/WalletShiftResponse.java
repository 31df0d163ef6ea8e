/*
 * Decides whether the user can pay for a generation shift. It parses the wallet reply and stores
 * the amount under the "Wallet Balance" heading in the activity's walletAmount. The finally block
 * turns that into walletBalance and then shows one of two dialogs: a confirmation when the balance
 * is at least 600, or an offer to add money otherwise. Both dialog titles use the generation
 * number from the activity's newGenerationText, and their buttons pass control to listener classes
 * built around this response.
 */
package app.activity.callbacks;

import android.app.AlertDialog;
import android.util.Log;

import com.android.volley.Response;

import vallabex.world.com.R;
import vallabex.world.com.activity.more.HitsActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WalletShiftResponse implements Response.Listener<String> {
    public final HitsActivity activity;

    @Override
    public void onResponse(String response) {
        Log.d("MONEY_W", "WALLET MY AYSGY");
        Log.d("MONEY_W", "WALLET " + response);
        try {
            // The loader is hidden before parsing, so it goes away even when the reply is
            // malformed.
            activity.hideLoader();
            JSONArray array = new JSONArray(response);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                try {
                    String headingName = object.getString("heading_name");
                    // The value is thrown away, but an entry without heading_id throws here and is
                    // skipped before its headings are read.
                    object.getString("heading_id");
                    JSONArray array2 = object.getJSONArray("heading");
                    for (int j = 0; j < array2.length(); j++) {
                        JSONObject object2 = array2.getJSONObject(j);
                        // Only the "Wallet Balance" heading sets walletAmount. If its array holds
                        // several amounts, the last one is used.
                        if (headingName.equals("Wallet Balance"))
                            activity.walletAmount = object2.getString("amount");
                    }
                } catch (Exception e) {
                    activity.hideLoader();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            try {
                // If walletAmount is unparsable or was never set, walletBalance keeps its previous
                // value.
                activity.walletBalance = Double.parseDouble(activity.walletAmount);
            } catch (Exception e) {
            }
            // Worked example: "600.00" parses to 600.0 and gets the confirmation, while "599.5"
            // gets the add-money prompt. Exactly 600 qualifies because the test is >=.
            if (activity.walletBalance >= 600) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(new StringBuilder().append("Shift to Generation ").append(activity.newGenerationText.getText().toString()).toString());
                builder.setMessage("Are you sure?\nAn amount of Rs. 600 will be deducted from your wallet");
                builder.setPositiveButton("I agree", new HitsDialogClickListener(WalletShiftResponse.this));
                builder.setNegativeButton(R.string.cancel, new DialogDismissClickListener(WalletShiftResponse.this));
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(new StringBuilder().append("Shift to Generation ").append(activity.newGenerationText.getText().toString()).toString());
                builder.setMessage("Sorry, You don't have enough amount in your wallet\n\nADD MONEY NOW");
                builder.setPositiveButton("YES", new MoneyRedirectClickListener(WalletShiftResponse.this));
                builder.setNegativeButton(R.string.cancel, new ShiftDismissListener(WalletShiftResponse.this));
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        }
    }

    public WalletShiftResponse(HitsActivity activity) {
        this.activity = activity;
    }
}
