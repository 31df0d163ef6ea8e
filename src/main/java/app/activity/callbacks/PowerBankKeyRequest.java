package app.activity.callbacks;

import c.a.b.p.a;
import c.a.b.p.b_2;
import c.a.b.w.h_2;

import vallabex.world.com.R;
import vallabex.world.com.activity.more.PowerBankActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends only the stored credentials, unlike PowerBankSecureRequest, which also adds user_id.
 */
public class PowerBankKeyRequest extends h_2 {
    public final PowerBankActivity activity;

    public PowerBankKeyRequest(PowerBankActivity dashboardActivity, int dummy, String keysUrl, b_2 keysListener, a KeysErrorListener) {
        super(dummy, keysUrl, keysListener, KeysErrorListener);
        activity = dashboardActivity;

    }

    @Override
    public Map<String, String> g() {
        Map<String, String> params = new HashMap<String, String>();

        params.put(activity.getResources().getString(R.string.security_id), activity.preferences.readString(activity.getResources().getString(R.string.security_id)));
        params.put(activity.getResources().getString(R.string.security_token), activity.preferences.readString(activity.getResources().getString(R.string.security_token)));

        return params;

    }
}
