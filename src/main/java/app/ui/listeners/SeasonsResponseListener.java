/*
 * Fills the video details screen's season state from the seasons response. Each array element adds
 * a tab to activity.seasonTabs, builds an Episode list in activity.seasonEpisodes and appends a
 * Season to activity.seasons, so tab positions and indices into seasons grow together in the same
 * loop step. VideoDetailsActivity.setupEpisodes is called with a season index, first here for
 * index 0 and later by the VideoTabSelectedListener this class registers. The finally block either
 * registers that listener or hides the tabs.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import com.android.volley.Response;

import vallabex.world.com.activity.home.VideoDetailsActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.hits.model.Episode;
import app.hits.model.Season;

/**
 * Parses the seasons response as a JSON array. For each season it adds one tab and one
 * Season to the activity, and it shows the first season as soon as that season is parsed.
 */
public class SeasonsResponseListener implements Response.Listener<String> {
    public final VideoDetailsActivity activity;

    public SeasonsResponseListener(VideoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.d("JSONOBJSTC_SERIE", response.toString());
        try {
            JSONArray mainObject = new JSONArray(response.toString());
            for (int i = 0; i < mainObject.length(); i++) {
                JSONObject object = mainObject.getJSONObject(i);

                // Every key here is read with getString, so a missing key throws JSONException and
                // ends parsing for this season and all later ones.
                String seasonId = object.getString("hits_season_id");
                String seasonName = object.getString("hits_season_no");
                String seasonImage = object.getString("hits_season_image");
                String Trailer = object.getString("hits_season_trailer_video");
                String TrailerType = object.getString("hits_season_file_type");
                // Episodes are nested inside each season element as their own JSON array.
                JSONArray jsonArray_Episode = object.getJSONArray("hits_season_episodes");

                // A fresh list for each season, so each Season holds only its own episodes.
                activity.seasonEpisodes = new ArrayList<>();

                // one tab per season
                TabLayout.Tab tab = activity.seasonTabs.newTab();
                tab.setText(seasonName);
                activity.seasonTabs.addTab(tab);
                for (int j = 0; j < jsonArray_Episode.length(); j++) {
                    JSONObject object_Episode = jsonArray_Episode.getJSONObject(j);
                    String videoId = object_Episode.getString("hits_video_id");
                    String videoTitle = object_Episode.getString("hits_video_title");
                    String videoDescription = object_Episode.getString("hits_video_description");
                    String videoImage = object_Episode.getString("hits_video_image");
                    String videoURL = object_Episode.getString("hits_video_file");
                    String videoWatchTime = object_Episode.getString("hits_season_episodes_continue_watching_time");
                    String videoPaid = object_Episode.getString("hits_video_paid");
                    String videoPrice = object_Episode.getString("hits_video_price");
                    String fileType = object_Episode.getString("hits_video_file_type");

                    // Ids arrive as text and are parsed to int; a non-numeric id throws
                    // NumberFormatException, which is not a JSONException, so the catch below does
                    // not take it, though finally still runs. The fourth argument is always the
                    // fixed string "0".
                    Episode item = new Episode(Integer.parseInt(videoId), videoTitle, videoDescription, "0", videoURL, videoWatchTime, videoImage, videoPrice, videoPaid, fileType);
                    activity.seasonEpisodes.add(item);
                }
                // After the loop, activity.seasonEpisodes still points at the last season's list,
                // the same object held by that Season.
                Season season = new Season(Integer.parseInt(seasonId), seasonName, activity.seasonEpisodes, seasonImage, Trailer, TrailerType);
                activity.seasons.add(season);

                // Running this right after the first add means seasons already holds index 0, and
                // it runs before any later season is parsed.
                if (i == 0)
                    VideoDetailsActivity.setupEpisodes(activity, 0);
            }

        } catch (JSONException e) {
            // On a parse error the stack trace is printed, and the seasons and tabs built so far
            // are kept.
            e.printStackTrace();
        } finally {
            // finally runs after success and after a JSONException alike, so seasons parsed before
            // a failure still get a tab listener; an empty array, or a failure inside the first
            // season, leaves seasons empty and hides the tabs.
            if (activity.seasons.size() > 0) {
                // register the tab listener only once
                VideoTabSelectedListener tabListener = new VideoTabSelectedListener(this);
                // The listener is added after all tabs exist, so the first tab's automatic
                // selection by addTab does not reach it; season 0 is shown only by the explicit
                // call in the loop.
                activity.seasonTabs.addOnTabSelectedListener(tabListener);
            } else
                activity.seasonTabs.setVisibility(View.GONE);
        }
    }
}
