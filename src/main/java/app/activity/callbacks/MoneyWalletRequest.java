/*
 * Volley string request for a MoneyActivityNew wallet call. It posts the security id and token
 * read from the activity's prefs and the activity's userId. The field names come from the same
 * string resources used as the prefs keys, and the map is built anew on each getParams call.
 */
package app.activity.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import vallabex.world.com.R;
import vallabex.world.com.activity.more.MoneyActivityNew;

import java.util.HashMap;
import java.util.Map;

public class MoneyWalletRequest extends StringRequest {

    public final MoneyActivityNew activity;

    public MoneyWalletRequest(MoneyActivityNew activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put(this.activity.getResources().getString(R.string.security_id), this.activity.prefs.readString(this.activity.getResources().getString(R.string.security_id)));
        params.put(this.activity.getResources().getString(R.string.security_token), this.activity.prefs.readString(this.activity.getResources().getString(R.string.security_token)));
        params.put("user_id", this.activity.userId);
        return params;
    }
}
