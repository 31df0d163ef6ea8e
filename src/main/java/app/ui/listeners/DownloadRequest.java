/*
 * Volley string request that asks the server about downloading one episode. getParams builds the
 * form body from the activity's stored security id and token, its user id and the episode id, all
 * read from the activity each time getParams runs rather than copied when the request is built.
 */
package app.ui.listeners;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import vallabex.world.com.R;
import vallabex.world.com.activity.home.VideoDetailsActivity;

import java.util.HashMap;
import java.util.Map;

import app.hits.model.Episode;

public class DownloadRequest extends StringRequest {
    public final VideoDetailsActivity activity;
    public final Episode episode;

    public DownloadRequest(VideoDetailsActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, Episode episode) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.episode = episode;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // The same resource string names both the form field and the preference entry its value is
        // read from, and the token line below follows the same pattern.
        params.put(activity.getResources().getString(R.string.security_id), activity.preferences.readString(activity.getResources().getString(R.string.security_id)));
        params.put(activity.getResources().getString(R.string.security_token), activity.preferences.readString(activity.getResources().getString(R.string.security_token)));
        params.put("user_id", activity.userId);
        // The int id is sent as decimal text, e.g. 42 becomes "42".
        params.put("hits_video_id", String.valueOf(episode.id));

        return params;
    }
}
