/*
 * Volley string request for a payment link. Its body holds the stored security id and token from
 * the activity's prefs, the activity's user id as user_id, and the member id given at construction
 * as mem_id.
 */
package app.activity.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import vallabex.world.com.R;
import vallabex.world.com.activity.more.HitsActivity;

import java.util.HashMap;
import java.util.Map;

public class HitsPaymentLinkRequest extends StringRequest {
    public final String memberId;
    public final HitsActivity activity;

    public HitsPaymentLinkRequest(HitsActivity hitsActivity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String memberId) {
        super(method, url, listener, errorListener);
        this.activity = hitsActivity;
        this.memberId = memberId;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // Keys come from string resources and values come from prefs under those same keys, so
        // each credential is stored and sent under one name.
        params.put(activity.getResources().getString(R.string.security_id), activity.prefs.readString(activity.getResources().getString(R.string.security_id)));
        params.put(activity.getResources().getString(R.string.security_token), activity.prefs.readString(activity.getResources().getString(R.string.security_token)));
        params.put("user_id", activity.userId);
        // memberId is set once in the constructor, while user_id is read from the activity each
        // time getParams() runs.
        params.put("mem_id", memberId);
        return params;

    }

}
