package app.activity.callbacks;

import vallabex.world.com.R;
import vallabex.world.com.activity.more.ProfileActivity;

import java.util.HashMap;
import java.util.Map;

public class ProfileRequest extends c.a.b.w.h_2 {
    public final ProfileActivity activity;

    public ProfileRequest(ProfileActivity activity, int method, String url, c.a.b.p.b_2 listener, c.a.b.p.a errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> g() {
        Map<String, String> param = new HashMap<>();
        param.put(activity.getResources().getString(R.string.security_id), activity.preferences.get(activity.getResources().getString(R.string.security_id)));
        param.put(activity.getResources().getString(R.string.security_token), activity.preferences.get(activity.getResources().getString(R.string.security_token)));
        param.put("user_id", activity.userId);
        return param;
    }
}
