/*
 * Volley string request for the statement of one MoneyItem on a MoneyActivityNew. It sends the
 * security id and token from the activity's prefs, user_id, and the item's id as heading_id. The
 * heading is fixed at construction, while the other values are read whenever getParams runs.
 */
package app.activity.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import app.hits.model.MoneyItem;

import vallabex.world.com.R;
import vallabex.world.com.activity.more.MoneyActivityNew;

import java.util.HashMap;
import java.util.Map;

public class MoneyStatementRequest extends StringRequest {
    public final MoneyActivityNew activity;
    public final MoneyItem heading;

    @Override
    public Map<String, String> getParams() {
        Map<String, String> param = new HashMap<>();
        param.put(activity.getResources().getString(R.string.security_id), activity.prefs.readString(activity.getResources().getString(R.string.security_id)));
        param.put(activity.getResources().getString(R.string.security_token), activity.prefs.readString(activity.getResources().getString(R.string.security_token)));
        param.put("user_id", activity.userId);
        // Passing a different MoneyItem changes only this field; the three other fields stay tied
        // to the activity.
        param.put("heading_id", heading.id);
        return param;
    }

    public MoneyStatementRequest(MoneyActivityNew activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, MoneyItem heading) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.heading = heading;
    }
}
