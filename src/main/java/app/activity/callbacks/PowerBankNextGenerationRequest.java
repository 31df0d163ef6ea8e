/*
 * Volley request for the next power-bank generation. Its body holds the stored security id and
 * token from the activity's preferences plus its user id; Volley reads getParams() only for
 * methods with a body, such as POST.
 */
package app.activity.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import vallabex.world.com.R;
import vallabex.world.com.activity.more.PowerBankActivity;

import java.util.HashMap;
import java.util.Map;

public class PowerBankNextGenerationRequest extends StringRequest {
    public final PowerBankActivity activity;

    public PowerBankNextGenerationRequest(PowerBankActivity powerBankActivity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = powerBankActivity;

    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();

        // The credential values are looked up in preferences under the same resource strings that
        // are used as their keys.
        params.put(activity.getResources().getString(R.string.security_id), activity.preferences.readString(activity.getResources().getString(R.string.security_id)));
        params.put(activity.getResources().getString(R.string.security_token), activity.preferences.readString(activity.getResources().getString(R.string.security_token)));
        // userId is read when getParams() runs, not when the request is built.
        params.put("user_id", activity.userId);
        return params;

    }
}
