package app.activity.callbacks;

import vallabex.world.com.R;
import vallabex.world.com.activity.more.HitsActivity;

import java.util.HashMap;
import java.util.Map;

public class HitsRequest2 extends c.a.b.w.h_2 {
    public final HitsActivity activity;

    public HitsRequest2(HitsActivity activity, int method, String url, c.a.b.p.b_2 callback, c.a.b.p.a errorListener) {
        super(method, url, callback, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> g() {
        Map<String, String> param = new HashMap<>();
        param.put(activity.getResources().getString(R.string.security_id), activity.prefs.get(activity.getResources().getString(R.string.security_id)));
        param.put(activity.getResources().getString(R.string.security_token), activity.prefs.get(activity.getResources().getString(R.string.security_token)));
        param.put("user_id", activity.userId);
        return param;
    }
}
