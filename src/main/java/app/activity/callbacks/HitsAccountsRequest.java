/*
 * Builds the form parameters for a Volley request made for HitsActivity. Volley calls getParams()
 * when it builds the body, so the stored credentials and userId are read at that moment, not at
 * construction.
 */
package app.activity.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import vallabex.world.com.R;
import vallabex.world.com.activity.more.HitsActivity;

import java.util.HashMap;
import java.util.Map;

public class HitsAccountsRequest extends StringRequest {
    public final HitsActivity activity;

    public HitsAccountsRequest(HitsActivity activity, int method, String url, Response.Listener<String> callback, Response.ErrorListener errorListener) {
        super(method, url, callback, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> param = new HashMap<>();
        // Each security resource string is both the form key and the prefs key, so changing one
        // resource changes both sides.
        param.put(activity.getResources().getString(R.string.security_id), activity.prefs.readString(activity.getResources().getString(R.string.security_id)));
        param.put(activity.getResources().getString(R.string.security_token), activity.prefs.readString(activity.getResources().getString(R.string.security_token)));
        // Read from the activity each time getParams() runs.
        param.put("user_id", activity.userId);
        return param;
    }
}
