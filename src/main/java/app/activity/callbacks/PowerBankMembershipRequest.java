/*
 * Volley string request for a PowerBankActivity membership call. It posts the security id and
 * token from the activity's preferences and user_id, with field names taken from the string
 * resources used as the lookup keys. The method, url and both listeners pass straight to
 * StringRequest.
 */
package app.activity.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import vallabex.world.com.R;
import vallabex.world.com.activity.more.PowerBankActivity;

import java.util.HashMap;
import java.util.Map;

public class PowerBankMembershipRequest extends StringRequest {
    public final PowerBankActivity activity;

    public PowerBankMembershipRequest(PowerBankActivity powerBankActivity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = powerBankActivity;
    }

    @Override
    public Map<String, String> getParams() {
        // A fresh map is built on each call, so the values reflect the activity's state at send
        // time.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(this.activity.getResources().getString(R.string.security_id), this.activity.preferences.readString(this.activity.getResources().getString(R.string.security_id)));
        hashMap.put(this.activity.getResources().getString(R.string.security_token), this.activity.preferences.readString(this.activity.getResources().getString(R.string.security_token)));
        hashMap.put("user_id", this.activity.userId);
        return hashMap;
    }
}
