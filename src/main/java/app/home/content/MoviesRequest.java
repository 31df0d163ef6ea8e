package app.home.content;

import vallabex.world.com.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the saved security id and token, each keyed by its own resource string, plus user_id.
 */
public class MoviesRequest extends c.a.b.w.h_2 {
    public final MoviesFragment fragment;

    public MoviesRequest(MoviesFragment fragment, int method, String url, c.a.b.p.b_2 listener, c.a.b.p.a errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    public Map<String, String> g() {
        // The values are read when the request builds its parameters.
        Map<String, String> params = new HashMap<>();
        String idKey = fragment.r().getString(R.string.security_id);
        params.put(idKey, fragment.sessionStore.readString(fragment.r().getString(R.string.security_id)));
        String tokenKey = fragment.r().getString(R.string.security_token);
        params.put(tokenKey, fragment.sessionStore.readString(fragment.r().getString(R.string.security_token)));
        params.put("user_id", fragment.userId);

        return params;
    }
}
