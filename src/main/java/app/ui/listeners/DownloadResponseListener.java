/*
 * Handles the download-link response for one episode. The body is parsed as a JSON array; each
 * element's video_url is stored on the activity as pendingUrl, and its download flag decides
 * between startDownload and the no-stream dialog. The episode, download state and icon given at
 * construction are passed to startDownload unchanged.
 */
package app.ui.listeners;

import android.util.Log;
import android.widget.ImageView;

import com.android.volley.Response;

import vallabex.world.com.activity.home.VideoDetailsActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.hits.model.Episode;

public class DownloadResponseListener implements Response.Listener<String> {
    public final VideoDetailsActivity activity;
    public final ImageView imageView;
    public final Episode episode;
    public final int downloadState;

    public DownloadResponseListener(VideoDetailsActivity activity, Episode episode, int downloadState, ImageView imageView) {
        this.activity = activity;
        this.episode = episode;
        this.downloadState = downloadState;
        this.imageView = imageView;
    }

    @Override
    public void onResponse(String response) {
        Log.d("JSONOBJSTC", response.toString());

        try {
            // Parsing json object response
            JSONArray mainObject = new JSONArray(response.toString());
            // Elements are handled in order, so with several elements pendingUrl ends as the last
            // element's URL.
            for (int i = 0; i < mainObject.length(); i++) {
                JSONObject object = mainObject.getJSONObject(i);
                String successString = object.getString("download");
                // pendingUrl is set before the flag check, so it changes even when the dialog is
                // shown.
                activity.pendingUrl = object.getString("video_url");
                Log.d("error_downlioad", "url " + activity.pendingUrl);
                // Only the exact string "1" starts the download; "0", "true" or any other value
                // shows the dialog.
                if (successString.equals("1")) {
                    activity.startDownload(activity, episode, downloadState, imageView);

                } else {
                    activity.showNoStreamDialog(activity, "download");
                }

            }


        } catch (JSONException e) {
            // A malformed body or a missing key stops at that element; elements already handled
            // keep their effect.
            e.printStackTrace();
        }
    }
}
