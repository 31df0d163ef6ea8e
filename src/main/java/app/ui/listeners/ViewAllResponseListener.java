/*
 * Turns the view-all response into VideoEntry items on the activity and shows them in its recycler
 * view. Each JSON array element is a movie or a series according to hits_video_type, compared
 * case-insensitively; any other type is skipped. Parsed items are appended to activity.items, and
 * the finally block attaches a new MovieAdapter only when that list is non-empty.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;

import vallabex.world.com.activity.home.ViewAllActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.hits.model.VideoEntry;
import app.home.adapter.MovieAdapter;

public class ViewAllResponseListener implements Response.Listener<String> {
    public final ViewAllActivity activity;

    public ViewAllResponseListener(ViewAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.d("JSONOBJSTC", response.toString());

        try {
            // The progress bar is hidden before parsing, so it goes away even when the body is not
            // valid JSON; the catch hides it again.
            activity.progressBar.setVisibility(View.GONE);
            // Parsing json object response
            JSONArray mainObject = new JSONArray(response.toString());
            for (int i = 0; i < mainObject.length(); i++) {
                JSONObject object = mainObject.getJSONObject(i);
                String type = object.getString("hits_video_type");
                if (type.equalsIgnoreCase("movie")) {
                    // Movie entries take the video id, title, file type, file, description,
                    // category, watch time, price and paid flag; the video image fills two
                    // arguments, and activity.rating is shared by every entry.
                    VideoEntry singleEntry = new VideoEntry(Integer.parseInt(object.getString("hits_video_id")), object.getString("hits_video_title"), type, object.getString("hits_video_file_type"), "", true, object.getString("hits_video_file"), object.getString("hits_video_description"), "my_list", object.getString("hits_category_id"), object.getString("hits_continue_watching_time"), activity.rating, object.getString("hits_video_image"), object.getString("hits_video_image"), 1, object.getString("hits_video_price"), object.getString("hits_video_paid"), "", "", "");
                    activity.items.add(singleEntry);
                } else if (type.equalsIgnoreCase("serie")) {
                    // Series entries take hits_series_id, name, image and category, and leave the
                    // file, description, watch time and price arguments empty; only the paid flag
                    // comes from a video key.
                    VideoEntry singleEntry = new VideoEntry(Integer.parseInt(object.getString("hits_series_id")), object.getString("hits_series_name"), type, "", "", true, "", "", "my_list", object.getString("hits_category_id"), "", activity.rating, object.getString("hits_series_image"), "", 1, "", object.getString("hits_video_paid"), "", "", "");
                    activity.items.add(singleEntry);
                }
            }


        } catch (JSONException e) {
            // Items added before the failing element stay in the list and are still shown by the
            // finally block.
            e.printStackTrace();
            activity.progressBar.setVisibility(View.GONE);
            Log.d("JSONOBJSTC_ERROR", "1." + e.toString());
        } finally {
            // With no items, the recycler view keeps whatever adapter it already had.
            if (activity.items.size() > 0) {
                activity.adapter = new MovieAdapter(activity, activity.items);
                activity.recyclerView.setHasFixedSize(true);
                activity.recyclerView.setAdapter(activity.adapter);
                activity.adapter.notifyDataSetChanged();
            }
        }
    }
}
