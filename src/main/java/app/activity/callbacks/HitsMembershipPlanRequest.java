/*
 * Volley string request whose body carries only the stored security id and token. Each value is
 * sent under the key named by its string resource and is read from the activity's prefs under that
 * same key.
 */
package app.activity.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import vallabex.world.com.R;
import vallabex.world.com.activity.more.HitsActivity;

import java.util.HashMap;
import java.util.Map;

public class HitsMembershipPlanRequest extends StringRequest {
    public final HitsActivity activity;
    public HitsMembershipPlanRequest(HitsActivity hitsActivity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = hitsActivity;

    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        // Both values are read when Volley asks for the body, so credentials saved after the
        // request is built are still picked up.
        params.put(activity.getResources().getString(R.string.security_id), activity.prefs.readString(activity.getResources().getString(R.string.security_id)));
        params.put(activity.getResources().getString(R.string.security_token), activity.prefs.readString(activity.getResources().getString(R.string.security_token)));

        return params;

    }

}
