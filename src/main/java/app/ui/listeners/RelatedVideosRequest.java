/*
 * Builds the related-videos request parameters from the activity's state at send time: the
 * security id and token stored in preferences, the user id, the current movie's category id and
 * the player mode as category type. Volley reads getParams when it encodes a POST or PUT body.
 */
package app.ui.listeners;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import vallabex.world.com.R;
import vallabex.world.com.activity.home.VideoDetailsActivity;

import java.util.HashMap;
import java.util.Map;

public class RelatedVideosRequest extends StringRequest {
    public final VideoDetailsActivity activity;

    public RelatedVideosRequest(VideoDetailsActivity videoDetailsActivity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = videoDetailsActivity;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // Each security entry uses one string resource as both the parameter name and the
        // preferences key it is read from.
        params.put(this.activity.getResources().getString(R.string.security_id), this.activity.preferences.readString(this.activity.getResources().getString(R.string.security_id)));
        params.put(this.activity.getResources().getString(R.string.security_token), this.activity.preferences.readString(this.activity.getResources().getString(R.string.security_token)));
        params.put("user_id", this.activity.userId);
        // The category id sent here is the movie's categoryId field.
        params.put("hits_category_id", this.activity.movie.categoryId);
        params.put("hits_category_type", this.activity.playerMode);
        return params;
    }
}
