/*
 * The caller supplies the method, url and both listeners, and the request keeps only the activity.
 * Each time Volley asks for the body, getParams() pulls resources, prefs and userId from that
 * activity.
 */
package app.activity.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import vallabex.world.com.R;
import vallabex.world.com.activity.more.HitsActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Request sending the stored credentials from prefs plus the activity's userId, which is read each
 * time getParams() runs.
 */
public class HitsNextGenerationRequest extends StringRequest {
    public final HitsActivity activity;

    public HitsNextGenerationRequest(HitsActivity hitsActivity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = hitsActivity;

    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();

        // The resource string names both the parameter and the prefs entry it is read from, so the
        // two stay in step if the resource changes.
        params.put(activity.getResources().getString(R.string.security_id), activity.prefs.readString(activity.getResources().getString(R.string.security_id)));
        params.put(activity.getResources().getString(R.string.security_token), activity.prefs.readString(activity.getResources().getString(R.string.security_token)));
        // A literal key, unlike the two resource-named keys above.
        params.put("user_id", activity.userId);
        return params;

    }

}
