/*
 * When the splash request fails, the splash screen still moves on through openNextScreen, so a
 * network error does not hold the app at the splash screen.
 */
package app.splash;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import vallabex.world.com.SplashActivity;

public class SplashErrorListener implements Response.ErrorListener {

    public final SplashActivity splashActivity;

    public SplashErrorListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        splashActivity.openNextScreen();
    }
}
