/*
 * Builds the form fields of a Volley string request that sends an amount from the current user to
 * another, reading every value from the ActivityInsertPassword it holds. Volley calls getParams
 * when it encodes the body, so the activity's fields are read at send time, not when the request
 * is built.
 */
package app.activity.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import vallabex.world.com.R;
import vallabex.world.com.activity.more.ActivityInsertPassword;

import java.util.HashMap;
import java.util.Map;

public class SendMoneyRequest extends StringRequest {
    public final ActivityInsertPassword activity;

    public SendMoneyRequest(ActivityInsertPassword activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> param = new HashMap<>();
        param.put(activity.getResources().getString(R.string.security_id), activity.preferences.readString(activity.getResources().getString(R.string.security_id)));
        param.put(activity.getResources().getString(R.string.security_token), activity.preferences.readString(activity.getResources().getString(R.string.security_token)));
        param.put("user_id", activity.myUserId);
        param.put("amount", activity.amount);
        // activity.userId is the recipient here, while myUserId above is the sender's own id.
        param.put("send_money_to", activity.userId);
        return param;
    }
}
