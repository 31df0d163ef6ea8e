/*
 * Volley POST for the channel list whose form body is built from the owning ChannelsFragment's
 * session store and user id at send time.
 */
package app.home.content;

import vallabex.world.com.R;

import java.util.HashMap;
import java.util.Map;

public class ChannelsRequest extends com.android.volley.toolbox.StringRequest {
    public final ChannelsFragment fragment;

    public ChannelsRequest(ChannelsFragment fragment, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        String idKey = fragment.getResources().getString(R.string.security_id);
        // Each security resource string is used twice, as the form field name and as the key read
        // from the session store, so both uses must stay in step.
        params.put(idKey, fragment.sessionStore.readString(fragment.getResources().getString(R.string.security_id)));
        String tokenKey = fragment.getResources().getString(R.string.security_token);
        params.put(tokenKey, fragment.sessionStore.readString(fragment.getResources().getString(R.string.security_token)));
        params.put("user_id", fragment.userId);
        // Two fixed values are sent unchanged on every call alongside the credentials and user id.
        params.put("hits_category_id", "2");
        params.put("hits_category_type", "Channel");

        return params;
    }
}
