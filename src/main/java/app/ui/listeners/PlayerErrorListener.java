/*
 * Volley error callback for the player screen's request; it keeps no activity reference and does
 * nothing on failure.
 */
package app.ui.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import vallabex.world.com.activity.home.PlayerActivity;

public class PlayerErrorListener implements Response.ErrorListener {
    public PlayerErrorListener(PlayerActivity activity) {

    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

    }
}
