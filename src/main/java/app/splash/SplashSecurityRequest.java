package app.splash;

import c.a.b.p;
import c.a.b.w.h_2;

import vallabex.world.com.R;
import vallabex.world.com.SplashActivity;

import java.util.HashMap;
import java.util.Map;

public class SplashSecurityRequest extends h_2 {
    public final SplashActivity splashActivity;

    public SplashSecurityRequest(SplashActivity splashActivity, int method, String url, p.b_2 listener, p.a errorListener) {
        super(method, url,listener,errorListener);
        this.splashActivity = splashActivity;
    }

    /**
     * Sends the stored id and token. Each resource string is both the outgoing key and the
     * preference key its value is read from.
     */
    @Override
    public Map<String, String> g()
    {
        Map<String,String> MyData = new HashMap<String,String>();
        MyData.put(splashActivity.getResources().getString(R.string.security_id),splashActivity.prefHelper.getString(splashActivity.getResources().getString(R.string.security_id)));
        MyData.put(splashActivity.getResources().getString(R.string.security_token),splashActivity.prefHelper.getString(splashActivity.getResources().getString(R.string.security_token)));
        return MyData;
    }

}
