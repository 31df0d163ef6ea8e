/*
 * Volley request for the next-level tree. The listener and error listener given to the constructor
 * go straight to StringRequest, which calls one of them with the raw reply string or the failure.
 */
package app.activity.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import vallabex.world.com.R;
import vallabex.world.com.activity.more.PBNextLevelActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Request sending the stored credentials from prefs and the activity's userId as "user_id". userId
 * is read when getParams() runs.
 */
public class PBNextLevelRequest extends StringRequest {
    public final PBNextLevelActivity activity;

    public PBNextLevelRequest(PBNextLevelActivity pbNextLevelActivity, int method, String nextLevelTreeUrl, Response.Listener<String> nextLevelTreeListener, Response.ErrorListener nextLevelErrorListener) {
        super(method, nextLevelTreeUrl, nextLevelTreeListener, nextLevelErrorListener);
        this.activity = pbNextLevelActivity;

    }

    @Override
    public Map<String, String> getParams() {
        // Volley uses getParams() only for methods that carry a body, such as POST; a GET built
        // with this class sends none of these fields.
        Map<String, String> params = new HashMap<String, String>();

        // Each credential is looked up in prefs under the same resource string used as its key, so
        // the stored name and the sent name match.
        params.put(activity.getResources().getString(R.string.security_id), activity.prefs.readString(activity.getResources().getString(R.string.security_id)));
        params.put(activity.getResources().getString(R.string.security_token), activity.prefs.readString(activity.getResources().getString(R.string.security_token)));

        params.put("user_id", activity.userId);
        return params;

    }
}
