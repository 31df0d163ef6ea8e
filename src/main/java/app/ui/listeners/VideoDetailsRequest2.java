package app.ui.listeners;

import vallabex.world.com.R;
import vallabex.world.com.activity.home.VideoDetailsActivity;

import java.util.HashMap;
import java.util.Map;

public class VideoDetailsRequest2 extends c.a.b.w.h_2 {
    public final VideoDetailsActivity activity;

    public VideoDetailsRequest2(VideoDetailsActivity videoDetailsActivity, int i, String str, c.a.b.p.b_2<String> listener, c.a.b.p.a errorListener) {
        super(i, str, listener, errorListener);
        this.activity = videoDetailsActivity;
    }

    @Override
    public Map<String, String> g() {
        Map<String, String> hashMap = new HashMap<>();
        // Both security entries are looked up in preferences under the same resource string that
        // is used as their key.
        hashMap.put(this.activity.getResources().getString(R.string.security_id), this.activity.preferences.a(this.activity.getResources().getString(R.string.security_id)));
        hashMap.put(this.activity.getResources().getString(R.string.security_token), this.activity.preferences.a(this.activity.getResources().getString(R.string.security_token)));
        hashMap.put("user_id", this.activity.userId);
        // The category id sent here is the movie's status field.
        hashMap.put("hits_category_id", this.activity.movie.status);
        // The same playerMode later decides whether the response listener reads series seasons or
        // category videos.
        hashMap.put("hits_category_type", this.activity.playerMode);
        return hashMap;
    }
}
