package app.activity.callbacks;

import android.widget.Toast;

import c.a.b.p.a;
import c.a.b.u;

import vallabex.world.com.activity.more.HitsActivity;

/**
 * Hides the loader and toasts the error's toString.
 */
public class HitsErrorListener2 implements a {
    public final HitsActivity activity;

    public HitsErrorListener2(HitsActivity hitsActivity) {
        this.activity = hitsActivity;
    }

    @Override
    public void a(u error) {
        activity.hideLoader();
        Toast.makeText(activity, error.toString(), Toast.LENGTH_SHORT).show();
    }
}
