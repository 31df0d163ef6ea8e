package app.ui.listeners;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import vallabex.world.com.R;
import vallabex.world.com.activity.home.VideoDetailsActivity;

import java.util.HashMap;
import java.util.Map;

public class VideoDetailsRequest2 extends StringRequest {
    public final VideoDetailsActivity activity;

    public VideoDetailsRequest2(VideoDetailsActivity videoDetailsActivity, int i, String str, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(i, str, listener, errorListener);
        this.activity = videoDetailsActivity;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> hashMap = new HashMap<>();
        // Both security entries are looked up in preferences under the same resource string that
        // is used as their key.
        hashMap.put(this.activity.getResources().getString(R.string.security_id), this.activity.preferences.readString(this.activity.getResources().getString(R.string.security_id)));
        hashMap.put(this.activity.getResources().getString(R.string.security_token), this.activity.preferences.readString(this.activity.getResources().getString(R.string.security_token)));
        hashMap.put("user_id", this.activity.userId);
        // The category id sent here is the movie's status field.
        hashMap.put("hits_category_id", this.activity.movie.categoryId);
        // The same playerMode later decides whether the response listener reads series seasons or
        // category videos.
        hashMap.put("hits_category_type", this.activity.playerMode);
        return hashMap;
    }
}
