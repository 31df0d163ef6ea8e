package app.activity.callbacks;

import android.widget.Toast;

import c.a.b.p.a;
import c.a.b.u;

import vallabex.world.com.activity.more.PBNextLevelActivity;

/**
 * Hides the loader and shows the error's toString as a short toast.
 */
public class PBNextLevelErrorListener implements a {
    public final PBNextLevelActivity activity;

    public PBNextLevelErrorListener(PBNextLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(u error) {
        activity.hideLoader();
        Toast.makeText(activity, error.toString(), Toast.LENGTH_SHORT).show();
    }
}
