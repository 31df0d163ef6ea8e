/*
 * Volley string request from the splash screen whose form body carries only the stored security id
 * and token. Both are read from prefHelper when Volley calls getParams, so the values saved by the
 * time the request is sent are the ones used.
 */
package app.splash;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import vallabex.world.com.R;
import vallabex.world.com.SplashActivity;

import java.util.HashMap;
import java.util.Map;

public class SplashSecurityRequest extends StringRequest {
    public final SplashActivity splashActivity;

    public SplashSecurityRequest(SplashActivity splashActivity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url,listener,errorListener);
        this.splashActivity = splashActivity;
    }

    @Override
    public Map<String, String> getParams()
    {
        Map<String,String> params = new HashMap<String,String>();
        // Resource text is both the parameter name and the preferences key under which its value
        // is stored.
        params.put(splashActivity.getResources().getString(R.string.security_id),splashActivity.prefHelper.readString(splashActivity.getResources().getString(R.string.security_id)));
        params.put(splashActivity.getResources().getString(R.string.security_token),splashActivity.prefHelper.readString(splashActivity.getResources().getString(R.string.security_token)));
        return params;
    }

}
