/*
 * Volley string request whose body fields come from getParams. They are read at send time from the
 * held activity's resources and preferences, and no user id is added.
 */
package app.activity.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import vallabex.world.com.R;
import vallabex.world.com.activity.more.PowerBankActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends only the stored credentials, unlike PowerBankNextGenerationRequest, which also adds user_id.
 */
public class PowerBankMembershipPlanRequest extends StringRequest {
    public final PowerBankActivity activity;

    /**
     * method, url and both listeners go unchanged to StringRequest. Only the activity is kept, for
     * reading resources and preferences later.
     */
    public PowerBankMembershipPlanRequest(PowerBankActivity powerBankActivity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        activity = powerBankActivity;

    }

    @Override
    public Map<String, String> getParams() {
        // A new map is built on each call, so the values are those in preferences at that moment.
        Map<String, String> params = new HashMap<String, String>();

        // The resource string is both the field name and the preference key, so changing it
        // renames the field and changes which stored value is sent.
        params.put(activity.getResources().getString(R.string.security_id), activity.preferences.readString(activity.getResources().getString(R.string.security_id)));
        params.put(activity.getResources().getString(R.string.security_token), activity.preferences.readString(activity.getResources().getString(R.string.security_token)));

        return params;

    }
}
