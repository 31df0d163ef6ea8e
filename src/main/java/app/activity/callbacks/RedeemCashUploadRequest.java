/*
 * Volley string request for a RedeemCashActivity. It sends the security id and token from the
 * activity's prefs, user_id, and a proof field, with the method, url and both listeners passed
 * unchanged to StringRequest.
 */
package app.activity.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import vallabex.world.com.R;
import vallabex.world.com.activity.more.RedeemCashActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Adds the current user's proof image to the security and user fields; each value is read when getParams()
 * runs, so encodedImage must be set first.
 */
public class RedeemCashUploadRequest extends StringRequest {
    public final RedeemCashActivity activity;

    public RedeemCashUploadRequest(RedeemCashActivity redeemCashActivity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);

        this.activity = redeemCashActivity;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // The field names come from the same string resources used as prefs keys, so renaming a
        // resource changes both the field sent and the key read.
        params.put(activity.getResources().getString(R.string.security_id), this.activity.prefs.readString(this.activity.getResources().getString(R.string.security_id)));
        params.put(activity.getResources().getString(R.string.security_token), this.activity.prefs.readString(this.activity.getResources().getString(R.string.security_token)));

        params.put("user_id", this.activity.userId);
        // The proof field carries the activity's encodedImage string exactly as the activity
        // stored it.
        params.put("proof", activity.encodedImage);

        return params;
    }

}
