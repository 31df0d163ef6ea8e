package app.ui.listeners;

import vallabex.world.com.activity.home.PlayerActivity;

/**
 * Errors are dropped with no logging or user feedback.
 */
public class PlayerErrorListener implements c.a.b.p.a {
    public PlayerErrorListener(PlayerActivity activity) {

    }

    @Override
    public void a(c.a.b.u volleyError) {

    }
}
