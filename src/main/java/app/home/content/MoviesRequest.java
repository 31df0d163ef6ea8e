/*
 * Volley POST for the movie categories whose form body carries the session credentials and user id
 * from the owning MoviesFragment, read when Volley builds the body.
 */
package app.home.content;

import vallabex.world.com.R;

import java.util.HashMap;
import java.util.Map;

public class MoviesRequest extends com.android.volley.toolbox.StringRequest {
    public final MoviesFragment fragment;

    public MoviesRequest(MoviesFragment fragment, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        String idKey = fragment.getResources().getString(R.string.security_id);
        // The security resource strings serve both as form field names and as session store keys,
        // so each value is sent under the same name it is stored under.
        params.put(idKey, fragment.sessionStore.readString(fragment.getResources().getString(R.string.security_id)));
        String tokenKey = fragment.getResources().getString(R.string.security_token);
        params.put(tokenKey, fragment.sessionStore.readString(fragment.getResources().getString(R.string.security_token)));
        params.put("user_id", fragment.userId);

        return params;
    }
}
