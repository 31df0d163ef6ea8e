/*
 * Timer task that, when it fires, moves to the UI thread and starts the splash title's text
 * animation with "JWORLD".
 */
package app.splash;

import android.widget.TextView;

import vallabex.world.com.SplashActivity;

import java.util.TimerTask;

public class SplashDelayTask extends TimerTask
{
    public final SplashActivity splashActivity;

    public SplashDelayTask(SplashActivity splashActivity)
    {
        this.splashActivity = splashActivity;
    }

    @Override
    public void run()
    {
        // TimerTask.run executes on the Timer's background thread, and views may only be touched
        // on the UI thread, so the work is posted through runOnUiThread.
        splashActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                splashActivity.titleView.animate();
                TextView textView = splashActivity.titleView;
                // Start the text effect only once the text view has been laid out
                if (textView != null && textView.getLayout() != null)
                {
                    splashActivity.titleView.animateText("JWORLD");
                }
            }
        });
    }

}
