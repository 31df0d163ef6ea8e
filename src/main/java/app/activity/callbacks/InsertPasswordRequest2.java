package app.activity.callbacks;

import vallabex.world.com.R;
import vallabex.world.com.activity.more.ActivityInsertPassword;

import java.util.HashMap;
import java.util.Map;

public class InsertPasswordRequest2 extends c.a.b.w.h_2 {
    public final ActivityInsertPassword activity;

    public InsertPasswordRequest2(ActivityInsertPassword activity, int method, String url, c.a.b.p.b_2 Listener, c.a.b.p.a errorListener) {
        super(method, url, Listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> g() {
        Map<String, String> param = new HashMap<>();
        param.put(activity.getResources().getString(R.string.security_id), activity.preferences.get(activity.getResources().getString(R.string.security_id)));
        param.put(activity.getResources().getString(R.string.security_token), activity.preferences.get(activity.getResources().getString(R.string.security_token)));
        param.put("user_id", activity.myUserId);
        param.put("amount", activity.amount);
        param.put("send_money_to", activity.userId);
        return param;
    }
}
