/*
 * Volley string request for a PowerBankActivity accounts call. It posts the security id and token,
 * both read through the activity's preferences field (not prefs as in the Hits and Money
 * requests), together with user_id. Values are read when getParams runs.
 */
package app.activity.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import vallabex.world.com.R;
import vallabex.world.com.activity.more.PowerBankActivity;

import java.util.HashMap;
import java.util.Map;

public class PowerBankAccountsRequest extends StringRequest {

    public final PowerBankActivity activity;

    public PowerBankAccountsRequest(PowerBankActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {

        HashMap<String, String> params = new HashMap<>();

        params.put(this.activity.getResources().getString(R.string.security_id), this.activity.preferences.readString(this.activity.getResources().getString(R.string.security_id)));
        params.put(this.activity.getResources().getString(R.string.security_token), this.activity.preferences.readString(this.activity.getResources().getString(R.string.security_token)));
        params.put("user_id", this.activity.userId);

        return params;
    }
}
