package app.splash;

import c.a.b.r;
import c.a.b.u;

import vallabex.world.com.SplashActivity;

/**
 * Both getters return a fixed 50000, the activity argument is not kept, and b ignores its error.
 */
public class SplashRetryPolicy implements r {

    public SplashRetryPolicy(SplashActivity splashActivity) {
    }

    @Override
    public void b(u error) {

    }

    @Override
    public int c() {
        return 50000;
    }

    @Override
    public int a() {
        return 50000;
    }
}
