package app.ui.listeners;

import android.util.Log;

import vallabex.world.com.activity.home.PlayerActivity;

/**
 * Only logs the response; nothing in it is read or applied.
 */
public class PlayerResponseListener implements c.a.b.p.b_2 {
    public PlayerResponseListener(PlayerActivity activity) {

    }

    @Override
    public void a(Object o) {
        Log.d("JSONOBJSTC", ((String) o).toString());
    }
}
