/*
 * Fills MoneyActivityNew's wallet screen from a Volley string response. The body is a JSON array
 * of headings, each with a heading_name, a heading_id and a heading array of items. Items under
 * "Wallet Balance" set the activity's amount, its moneyLoaded flag and a rupee-prefixed
 * amountText. Items under any other heading become MoneyItem rows appended to the activity's
 * itemList. The finally block then builds a MoneyAdapter over itemList, binds it to moneyList and
 * attaches an ItemActionHolder as its click listener.
 */
package app.activity.callbacks;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;

import app.hits.model.MoneyItem;
import app.home.adapter.MoneyAdapter;
import app.util.LogHelper;

import vallabex.world.com.activity.more.MoneyActivityNew;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WalletResponseListener implements Response.Listener<String> {
    public final MoneyActivityNew activity;

    public WalletResponseListener(MoneyActivityNew moneyActivityNew) {
        this.activity = moneyActivityNew;
    }

    @Override
    public void onResponse(String response) {
        Log.d("MONEY_W", "WALLET MY AYSGY");
        LogHelper.info(response, new StringBuilder().append("WALLET "), "MONEY_W");
        try {
            // The progress bar is hidden before parsing, so it also disappears when the body is
            // not a JSON array.
            this.activity.progressBar.setVisibility(View.GONE);
            JSONArray jsonArray = new JSONArray(response);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Each heading has its own try block. A malformed heading shows a toast and the
                // loop moves on to the next heading, and rows added before the failure are kept.
                try {
                    String headingName = jsonObject.getString("heading_name");
                    String headingId = jsonObject.getString("heading_id");
                    JSONArray headingArray = jsonObject.getJSONArray("heading");
                    for (int i2 = 0; i2 < headingArray.length(); i2++) {
                        JSONObject headingItem = headingArray.getJSONObject(i2);
                        if (headingName.equals("Wallet Balance")) {
                            this.activity.moneyLoaded = true;
                            // If the balance heading has several items, the last one wins. For
                            // example, an amount of "250" shows as "₹250".
                            this.activity.amount = headingItem.getString("amount");
                            StringBuilder stringBuilder = new StringBuilder();
                            stringBuilder.append("₹");
                            stringBuilder.append(this.activity.amount);
                            this.activity.amountText.setText(stringBuilder.toString());
                            this.activity.amountText.setVisibility(View.VISIBLE);
                        } else {
                            MoneyItem moneyItem = new MoneyItem(headingName, headingItem.getString("amount"), headingItem.getString("tds"), headingItem.getString("balance"), headingId);
                            // Rows follow the order of the headings and items in the response, and
                            // each row carries the id of its heading.
                            this.activity.itemList.add(moneyItem);
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(this.activity, e.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            this.activity.progressBar.setVisibility(View.GONE);
            Log.d("JSONOBJSTC", e.toString());
            Toast.makeText(this.activity, e.toString(), Toast.LENGTH_SHORT).show();
        } finally {
            // An adapter is only created when itemList holds at least one row. With an empty
            // array, or with only the balance heading, moneyList keeps whatever adapter it already
            // had.
            if (this.activity.itemList.size() > 0) {
                this.activity.adapter = new MoneyAdapter(this.activity.getApplicationContext(), this.activity.itemList);
                this.activity.moneyList.setAdapter(this.activity.adapter);
                // The click listener is attached after setAdapter, to the newly bound adapter.
                // ItemActionHolder receives this listener.
                this.activity.adapter.clickListener = new ItemActionHolder(this);
            }
        }
    }
}
