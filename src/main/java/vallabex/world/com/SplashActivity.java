/*
 * Runs the launch screen. onCreate starts three things, each handed this activity so it can call
 * back into it: a one-second fade of the animated view, a 500 ms timer task, and a POST version
 * check. versionCode is set before any of them is created. openNextScreen opens home when the
 * stored login flag reads exactly "true" and login otherwise, then closes the splash.
 * showUpdateDialog offers the store page instead.
 */
package vallabex.world.com;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.hanks.htextview.scale.ScaleTextView;

import app.api.ApiUrls;
import app.api.StatusPrefs;
import app.splash.SplashAnimationListener;
import app.splash.SplashDelayTask;
import app.splash.SplashErrorListener;
import app.splash.SplashRetryPolicy;
import app.splash.SplashSecurityRequest;
import app.splash.VersionCheckListener;
import support.base.compat.helpers.AppUtils;
import vallabex.world.com.activity.LoginActivity;
import vallabex.world.com.activity.home.HomeActivity;

import java.util.Timer;

/**
 * Shows the animated title, checks the server's version, then opens home or login.
 */
public class SplashActivity extends AppCompatActivity {
    public View animatedView;
    public ScaleTextView titleView;
    public StatusPrefs prefHelper;
    public int versionCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        prefHelper = new StatusPrefs(this);
        animatedView = findViewById(R.id.animatedView);
        titleView = findViewById(R.id.titleView);
        try {
            // The installed package's int version code; 0 is the fallback when the lookup of the
            // app's own package throws.
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            versionCode = 0;
        }
        // Fades the view to fully transparent over 1000 ms; the listener gets the animator's
        // callbacks, with this activity to act on when the fade ends.
        animatedView.animate().alpha(0f).setDuration(1000).setListener(new SplashAnimationListener(this));
        // java.util.Timer runs the task on its own background thread after 500 ms, not on the main
        // thread.
        new Timer().schedule(new SplashDelayTask(this), 500);

        RequestQueue queue = AppUtils.newRequestQueue(this);
        // Success and failure of the version POST go to separate listeners, both given this
        // activity.
        Request<String> request = new SplashSecurityRequest(this, Request.Method.POST, ApiUrls.versionUrl, new VersionCheckListener(this), new SplashErrorListener(this));
        request.setRetryPolicy(new SplashRetryPolicy(this));
        queue.add(request);
    }

    public void openNextScreen() {
        // Only the exact string "true" counts as logged in; "false", which logout stores, or any
        // other value leads to LoginActivity.
        if (prefHelper.readString(getResources().getString(R.string.pref_login)).equals("true")) {
            startActivity(new Intent(this, HomeActivity.class));
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
        // Finishing takes the splash off the back stack, so Back from the next screen does not
        // show it again.
        finish();
    }

    /** LoginActivity's info dialog, not cancelable; either button closes the splash, the first after opening the store. */
    public void showUpdateDialog(final Context context, final String message, final String button) {
        final Dialog updateDialog = LoginActivity.showInfoDialog(context, message, button);
        updateDialog.setCancelable(false);
        updateDialog.findViewById(R.id.bt_getcode).setOnClickListener(v -> {
            updateDialog.dismiss();
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            finish();
        });
        updateDialog.findViewById(R.id.bt_close).setOnClickListener(v -> {
            updateDialog.dismiss();
            finish();
        });
    }
}
