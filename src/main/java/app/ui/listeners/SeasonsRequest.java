/*
 * Volley string request from the video details screen for the current series' seasons. The series
 * is identified by activity.movie.id, and the listener and error listener passed in are handed
 * straight to StringRequest.
 */
package app.ui.listeners;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import vallabex.world.com.R;
import vallabex.world.com.activity.home.VideoDetailsActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Form parameters for the seasons and episodes request. The security values come from stored preferences,
 * under keys taken from resource strings.
 */
public class SeasonsRequest extends StringRequest {
    public final VideoDetailsActivity activity;

    public SeasonsRequest(VideoDetailsActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put(activity.getResources().getString(R.string.security_id), activity.preferences.readString(activity.getResources().getString(R.string.security_id)));
        params.put(activity.getResources().getString(R.string.security_token), activity.preferences.readString(activity.getResources().getString(R.string.security_token)));
        // userId is read from the activity when getParams runs.
        params.put("user_id", activity.userId);
        // The same movie id is sent under both hits_series_id and video_id, so the two fields
        // always carry equal values.
        params.put("hits_series_id", String.valueOf(activity.movie.id));
        params.put("video_id", String.valueOf(activity.movie.id));
        return params;
    }
}
