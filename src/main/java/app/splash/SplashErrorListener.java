package app.splash;

import c.a.b.p;
import c.a.b.u;

import vallabex.world.com.SplashActivity;

public class SplashErrorListener implements p.a {

    public final SplashActivity splashActivity;

    public SplashErrorListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    /**
     * Any failed version check still lets the user past the splash screen.
     */
    @Override
    public void a(u error) {
        splashActivity.openNextScreen();
    }
}
