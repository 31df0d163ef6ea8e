package app.activity.callbacks;

import c.a.b.p.a;
import c.a.b.p.b_2;
import c.a.b.w.h_2;

import vallabex.world.com.R;
import vallabex.world.com.activity.more.HitsActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Request for the hits screen that sends only the stored security id and token. The constructor
 * passes its int and both listeners straight to the superclass.
 */
public class HitsSecureRequest extends h_2 {
    public final HitsActivity activity;
    public HitsSecureRequest(HitsActivity hitsActivity, int dummy, String memberListUrl, b_2 unauthorizedListener, a badRequestListener) {
        super(dummy, memberListUrl, unauthorizedListener, badRequestListener);
        this.activity = hitsActivity;

    }

    @Override
    public Map<String, String> g() {
        // Each resource string is both the map key and the prefs key, so the two must stay the
        // same.
        Map<String, String> params = new HashMap<String, String>();
        params.put(activity.getResources().getString(R.string.security_id), activity.prefs.readString(activity.getResources().getString(R.string.security_id)));
        params.put(activity.getResources().getString(R.string.security_token), activity.prefs.readString(activity.getResources().getString(R.string.security_token)));

        return params;

    }

}
