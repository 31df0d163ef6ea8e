/*
 * Volley string request from the player screen whose form body reports the watch position of the
 * current video. getParams takes the security id and token from the activity's stored preferences,
 * and the user id, video id and position from activity fields, all read at the moment it runs.
 */
package app.ui.listeners;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import vallabex.world.com.R;
import vallabex.world.com.activity.home.PlayerActivity;

import java.util.HashMap;
import java.util.Map;

public class PlayerRequest extends StringRequest {
    public final PlayerActivity activity;

    public PlayerRequest(PlayerActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put(activity.getResources().getString(R.string.security_id), activity.prefs.readString(activity.getResources().getString(R.string.security_id)));
        params.put(activity.getResources().getString(R.string.security_token), activity.prefs.readString(activity.getResources().getString(R.string.security_token)));
        params.put("user_id", activity.userId);
        params.put("hits_video_id", String.valueOf(activity.videoId));
        // position is sent as its decimal text, so the server receives the value held when
        // getParams runs, not the one held when the request was built.
        params.put("hits_continue_watching_time", String.valueOf(activity.position));

        return params;
    }
}
