/*
 * Turns the related-videos response, a JSON array of categories, into entries in the activity's
 * relatedItems list, then installs an adapter on the related recycler. The activity's player mode
 * picks the parsing: Series reads web_series_season rows, Normal reads hits_category_videos, and
 * any other mode adds nothing. The video currently shown, matched by id as text, is left out. The
 * finally block displays whatever was collected, even after a JSON error.
 */
package app.ui.listeners;

import android.util.Log;

import com.android.volley.Response;

import app.hits.model.VideoEntry;
import app.home.adapter.MoviePosterRowAdapter;
import app.home.adapter.MovieListAdapter;

import support.base.compat.helpers.AppUtils;

import vallabex.world.com.activity.home.VideoDetailsActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RelatedVideosResponseListener implements Response.Listener<String> {
    public final VideoDetailsActivity activity;

    public RelatedVideosResponseListener(VideoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.d("JSONOBJSTC", response.toString());
        try {
            JSONArray categories = new JSONArray(response);
            for (int i = 0; i < categories.length(); i++) {
                JSONObject categoryObject = categories.getJSONObject(i);
                String categoryName = categoryObject.getString("category_name");
                // Set once per category, so the toolbar ends up showing the last category's name.
                this.activity.toolbar.setTitle(categoryName);
                int k;
                VideoEntry relatedItem;
                // Mode is compared ignoring case; it is the same value the request sends as
                // hits_category_type.
                if (activity.playerMode.equalsIgnoreCase("Series")) {
                    JSONArray seasons = categoryObject.getJSONArray("web_series_season");
                    for (int j = 0; j < seasons.length(); j++) {
                        JSONObject season = seasons.getJSONObject(j);
                        // Ids are compared as text: a current movie id of 42 excludes a season
                        // whose hits_series_id is "42" but not one written "042".
                        if (!String.valueOf(this.activity.movie.id).equals(season.getString("hits_series_id"))) {
                            relatedItem = new VideoEntry(Integer.parseInt(season.getString("hits_series_id")), season.getString("hits_series_name"), "serie", "", "", true, "", "", "", categoryObject.getString("category_id"), "", this.activity.rating, season.getString("hits_series_image"), season.getString("hits_series_image"), 1, "", season.getString("hits_video_paid"), "", "", "");
                            // Items are appended to relatedItems, which this listener never
                            // clears.
                            this.activity.relatedItems.add(relatedItem);
                        }
                    }
                } else if (activity.playerMode.equalsIgnoreCase("Normal")) {
                    JSONArray videos = categoryObject.getJSONArray("hits_category_videos");
                    for (k = 0; k < videos.length(); k++) {
                        JSONObject video = videos.getJSONObject(k);
                        if (!String.valueOf(this.activity.movie.id).equals(video.getString("hits_video_id"))) {
                            // Each related video keeps its fields from the response plus the
                            // activity's rating, with the category id taken from the enclosing
                            // category.
                            relatedItem = new VideoEntry(Integer.parseInt(video.getString("hits_video_id")), video.getString("hits_video_title"), "movie", video.getString("hits_video_file_type"), "", true, video.getString("hits_video_file"), video.getString("hits_video_description"), "", categoryObject.getString("category_id"), video.getString("hits_continue_watching_time"), this.activity.rating, video.getString("hits_video_image"), video.getString("hits_video_image"), 1, video.getString("hits_video_price"), video.getString("hits_video_paid"), "", "", "");
                            this.activity.relatedItems.add(relatedItem);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // The failure is logged with a "1." prefix; items added before it stay in
            // relatedItems.
            Log.d("JSONOBJSTC_ERROR", "1." + e.toString());
        } finally {
            // Whatever was parsed before any failure is still shown.
            if (this.activity.relatedItems.size() > 0) {
                // displayMode 2 uses the list adapter; every other value uses MoviePosterRowAdapter.
                if (this.activity.displayMode == 2) {
                    this.activity.relatedListAdapter = new MovieListAdapter(this.activity, this.activity.relatedItems, false);
                    this.activity.relatedRecycler.setAdapter(this.activity.relatedListAdapter);
                    AppUtils.animateList(this.activity.relatedRecycler, this.activity.getApplicationContext());
                } else {
                    this.activity.relatedPosterAdapter = new MoviePosterRowAdapter(this.activity, this.activity.relatedItems, false);
                    this.activity.relatedRecycler.setHasFixedSize(true);
                    this.activity.relatedRecycler.setAdapter(this.activity.relatedPosterAdapter);
                }
                this.activity.relatedRecycler.setHasFixedSize(true);
                AppUtils.animateList(this.activity.relatedRecycler, this.activity.getApplicationContext());
            }
        }
    }
}
