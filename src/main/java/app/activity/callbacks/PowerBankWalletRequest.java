/*
 * Volley string request whose body fields are built by getParams from the held PowerBankActivity:
 * the security id, the security token and the user id.
 */
package app.activity.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import vallabex.world.com.R;
import vallabex.world.com.activity.more.PowerBankActivity;

import java.util.HashMap;
import java.util.Map;

public class PowerBankWalletRequest extends StringRequest {
    /**
     * Kept for the life of the request. getParams reads its resources, preferences and userId.
     */
    public final PowerBankActivity activity;

    /**
     * method, url and both listeners pass unchanged to StringRequest.
     */
    public PowerBankWalletRequest(PowerBankActivity powerBankActivity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);

        this.activity = powerBankActivity;
    }

    /**
     * Reads activity.preferences, not prefs; every value is read when getParams() runs.
     */
    @Override
    public Map<String, String> getParams() {
        // A new map is built on each call, so nothing is cached between calls.
        Map<String, String> params = new HashMap<>();
        // Each parameter name and its stored value both come from the same string resource.
        params.put(activity.getResources().getString(R.string.security_id), this.activity.preferences.readString(this.activity.getResources().getString(R.string.security_id)));
        params.put(activity.getResources().getString(R.string.security_token), this.activity.preferences.readString(this.activity.getResources().getString(R.string.security_token)));

        // user_id is a literal key, unlike the resource-named fields above. A null userId is
        // stored as a null value, which HashMap allows.
        params.put("user_id", this.activity.userId);

        // Volley encodes this map into the body only for POST or PUT; for GET it is not sent.
        return params;
    }

}
