/*
 * Success callback for the player request; it only logs the response body under the tag JSONOBJSTC
 * and changes no state.
 */
package app.ui.listeners;

import android.util.Log;

import com.android.volley.Response;

import vallabex.world.com.activity.home.PlayerActivity;

public class PlayerResponseListener implements Response.Listener<String> {
    public PlayerResponseListener(PlayerActivity activity) {

    }

    @Override
    public void onResponse(String response) {
        Log.d("JSONOBJSTC", response.toString());
    }
}
