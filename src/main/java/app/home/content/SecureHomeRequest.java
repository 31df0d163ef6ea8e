/*
 * Volley POST for the home screen whose form body is built, when Volley asks for it, from the
 * HomeFragment's preferences store and user id.
 */
package app.home.content;

import vallabex.world.com.R;
import vallabex.world.com.activity.home.fragment.HomeFragment;

import java.util.HashMap;
import java.util.Map;

public class SecureHomeRequest extends com.android.volley.toolbox.StringRequest {
    public final HomeFragment fragment;

    public SecureHomeRequest(HomeFragment fragment, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        String idKey = fragment.getResources().getString(R.string.security_id);
        // Each security resource string is both the form field name and the preferences key, so
        // the stored value goes out under the same name.
        params.put(idKey, fragment.preferences.readString(fragment.getResources().getString(R.string.security_id)));
        String tokenKey = fragment.getResources().getString(R.string.security_token);
        params.put(tokenKey, fragment.preferences.readString(fragment.getResources().getString(R.string.security_token)));
        params.put("user_id", fragment.userId);
        return params;
    }
}
