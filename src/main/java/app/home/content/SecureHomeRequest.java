package app.home.content;

import vallabex.world.com.R;
import vallabex.world.com.activity.home.fragment.HomeFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Request whose parameters carry the stored security id and token plus the fragment's user id.
 */
public class SecureHomeRequest extends c.a.b.w.h_2 {
    public final HomeFragment fragment;

    public SecureHomeRequest(HomeFragment fragment, int method, String url, c.a.b.p.b_2 listener, c.a.b.p.a errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
    }

    /**
     * Each parameter name comes from a string resource, and its value is read from preferences
     * under that same name.
     */
    @Override
    public Map<String, String> g() {
        Map<String, String> params = new HashMap<>();
        String idKey = fragment.r().getString(R.string.security_id);
        params.put(idKey, fragment.preferences.readString(fragment.r().getString(R.string.security_id)));
        String tokenKey = fragment.r().getString(R.string.security_token);
        params.put(tokenKey, fragment.preferences.readString(fragment.r().getString(R.string.security_token)));
        params.put("user_id", fragment.userId);
        return params;
    }
}
