/*
 * Turns the channels response, a JSON array of upcoming-video objects, into UpcomingItem entries
 * and shows them in the fragment's list. Seven string fields are read per object, and getString
 * throws JSONException when a key is missing, which ends parsing early. The finally block decides
 * what is displayed, so any items parsed before a failure are still shown.
 */
package app.home.content;

import android.util.Log;
import android.view.View;

import app.home.adapter.UpcomingAdapter;
import app.hits.model.UpcomingItem;

import support.base.compat.helpers.AppUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChannelsResponseListener implements com.android.volley.Response.Listener<String> {
    public final ChannelsFragment fragment;

    public ChannelsResponseListener(ChannelsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        Log.d("JSONOBJSTC", response.toString());
        // A fresh list each time means a repeated response replaces the items rather than
        // appending to them.
        fragment.channels = new ArrayList<>();
        try {
            // Hiding the spinner before parsing keeps it hidden on every path, including a body
            // that is not a JSON array.
            fragment.progressBar.setVisibility(View.GONE);
            JSONArray channelJson = new JSONArray(response);
            for (int i = 0; i < channelJson.length(); i++) {
                JSONObject channelObject = channelJson.getJSONObject(i);
                String videoId = channelObject.getString("hits_upcoming_video_id");
                String videoTitle = channelObject.getString("hits_upcoming_video_title");
                String videoDesc = channelObject.getString("hits_upcoming_video_description");
                String videoImage = channelObject.getString("hits_upcoming_video_image");
                String videoUrl = channelObject.getString("hits_upcoming_video_file");
                String videoType = channelObject.getString("hits_upcoming_video_file_type");
                String releaseDate = channelObject.getString("hits_upcoming_video_release_date");
                UpcomingItem upcomingItem = new UpcomingItem(videoId, videoTitle, videoDesc, videoImage, videoUrl, videoType, releaseDate);
                fragment.channels.add(upcomingItem);
            }
        } catch (JSONException e) {
            fragment.progressBar.setVisibility(View.GONE);
        } finally {
            // Example: three objects where the third lacks the release-date key give two items, so
            // the adapter is still built with those two.
            if (fragment.channels.size() > 0) {
                fragment.channelAdapter = new UpcomingAdapter(fragment.getActivity(), fragment.channels);
                fragment.recyclerView.setAdapter(fragment.channelAdapter);
                AppUtils.animateList(fragment.recyclerView, fragment.getActivity());
                // The adapter is created before its listener is set, so the listener is attached
                // only when at least one item exists.
                fragment.channelAdapter.listener = new ChannelListener(this);
            } else {
                fragment.progressBar.setVisibility(View.GONE);
            }
        }
    }
}
