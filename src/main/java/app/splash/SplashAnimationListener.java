/*
 * Hides the splash screen's animated view once its animation ends; INVISIBLE rather than GONE
 * keeps the space it took in the layout.
 */
package app.splash;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import vallabex.world.com.SplashActivity;

public class SplashAnimationListener extends AnimatorListenerAdapter {
    public final SplashActivity splashActivity;

    public SplashAnimationListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        super.onAnimationEnd(animation);
        splashActivity.animatedView.setVisibility(View.INVISIBLE);
    }
}
