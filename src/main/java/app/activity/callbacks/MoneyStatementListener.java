/*
 * Receives the statement reply for one MoneyItem on a MoneyActivityNew, with the activity and item
 * fixed at construction. The reply is expected to be a JSON array of objects that carry url. The
 * outer parse and each element's url read fail separately.
 */
package app.activity.callbacks;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;

import app.hits.model.MoneyItem;
import support.base.compat.helpers.AppUtils;
import vallabex.world.com.R;
import vallabex.world.com.activity.more.MoneyActivityNew;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The progress bar is hidden first. Then AppUtils.openWebView is called with each element's url and
 * item.title.
 */
public class MoneyStatementListener implements Response.Listener<String> {

    public final MoneyActivityNew activity;
    public final MoneyItem item;

    @Override
    public void onResponse(String response) {
        Log.d("MONEY_W", "WALLET MY AYSGY");
        Log.d("MONEY_W", "WALLET " + response);
        try {
            // The bar is hidden before parsing, so it goes away even when the body is not an
            // array. The catch below hides it again on that path.
            activity.findViewById(R.id.progressBar).setVisibility(View.GONE);
            // An empty array opens nothing and only leaves the progress bar hidden. Three objects
            // with url open three web views in order.
            JSONArray jsonarr = new JSONArray(response);
            for (int i = 0; i < jsonarr.length(); i++) {

                JSONObject jsonobj = jsonarr.getJSONObject(i);

                // This per-element guard means a missing url shows a toast only for that element,
                // and later elements are still processed.
                try {

                    String url = jsonobj.getString("url");

                    AppUtils.openWebView(activity, url, false, item.title, 0, "");

                } catch (Exception ex) {
                    Toast.makeText(activity, ex.toString(), Toast.LENGTH_SHORT).show();
                }

            }

        } catch (JSONException ex) {
            ex.printStackTrace();
            activity.findViewById(R.id.progressBar).setVisibility(View.GONE);
        }
    }

    public MoneyStatementListener(MoneyActivityNew activity, MoneyItem item) {
        this.activity = activity;
        this.item = item;
    }
}
