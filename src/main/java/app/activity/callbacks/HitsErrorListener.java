package app.activity.callbacks;

import android.widget.Toast;

import vallabex.world.com.activity.more.HitsActivity;

public class HitsErrorListener implements c.a.b.p.a {
    public final HitsActivity activity;

    public HitsErrorListener(HitsActivity hitsActivity) {
        this.activity = hitsActivity;
    }

    @Override
    public void a(c.a.b.u volleyError) {
        // Hides the loader so the screen is not left waiting, then shows the error text as a short
        // toast.
        this.activity.hideLoader();
        Toast.makeText(this.activity, volleyError.toString(), 0).show();
    }
}
