/*
 * Volley string request for the view-all screen. Its form body carries the security id and token
 * read from stored preferences under resource-string keys, the user id, and the activity's
 * categoryId. Every value is read when getParams runs.
 */
package app.ui.listeners;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import vallabex.world.com.R;
import vallabex.world.com.activity.home.ViewAllActivity;

import java.util.HashMap;
import java.util.Map;

public class ViewAllRequest extends StringRequest {
    public final ViewAllActivity activity;

    public ViewAllRequest(ViewAllActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;

    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put(activity.getResources().getString(R.string.security_id), activity.prefs.readString(activity.getResources().getString(R.string.security_id)));
        params.put(activity.getResources().getString(R.string.security_token), activity.prefs.readString(activity.getResources().getString(R.string.security_token)));
        params.put("user_id", activity.userId);
        // categoryId is sent under the language id key, passed through as a string unchanged.
        params.put("hits_language_id", activity.categoryId);
        return params;
    }
}
