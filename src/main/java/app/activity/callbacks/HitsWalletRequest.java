/*
 * Volley string request for a HitsActivity wallet call that posts the same three fields as
 * HitsShiftGenerationRequest. These are the security id and token from the activity's prefs and
 * user_id. The listeners and the method and url go unchanged to StringRequest.
 */
package app.activity.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import vallabex.world.com.R;
import vallabex.world.com.activity.more.HitsActivity;

import java.util.HashMap;
import java.util.Map;

public class HitsWalletRequest extends StringRequest {
    public final HitsActivity activity;

    public HitsWalletRequest(HitsActivity hitsActivity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = hitsActivity;
    }

    @Override
    public Map<String, String> getParams() {
        // The map is rebuilt on every getParams call, so later changes to prefs or userId show up
        // in the next send.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(this.activity.getResources().getString(R.string.security_id), this.activity.prefs.readString(this.activity.getResources().getString(R.string.security_id)));
        hashMap.put(this.activity.getResources().getString(R.string.security_token), this.activity.prefs.readString(this.activity.getResources().getString(R.string.security_token)));
        hashMap.put("user_id", this.activity.userId);
        return hashMap;
    }
}
