/*
 * A Volley string request whose form body carries the user's security id, security token and user
 * id, all read from the RedeemCashActivity it is built with, at the time Volley asks for the
 * parameters.
 */
package app.activity.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import vallabex.world.com.R;
import vallabex.world.com.activity.more.RedeemCashActivity;

import java.util.HashMap;
import java.util.Map;

public class RedeemCashWalletRequest extends StringRequest {

    public final RedeemCashActivity activity;

    public RedeemCashWalletRequest(RedeemCashActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {

        Map<String, String> params = new HashMap<>();

        // The same string resource serves as both the form key and the preference key under which
        // the value was stored, so renaming the resource changes both.
        params.put(activity.getResources().getString(R.string.security_id), activity.prefs.readString(activity.getResources().getString(R.string.security_id)));
        params.put(activity.getResources().getString(R.string.security_token), activity.prefs.readString(activity.getResources().getString(R.string.security_token)));
        params.put("user_id", activity.userId);

        return params;
    }
}
