/*
 * Shows a grid of items for one category, or the user's favourites list. onCreate reads the id,
 * title, type and display extras and picks two or three columns. Depending on the lowercased type,
 * it either posts the favourites request handled by the ViewAll listener classes or calls
 * loadItems with the type rewritten for the server. loadItems posts the category, type, user and
 * security values and turns the JSON response into VideoEntry items. It attaches one of two
 * adapters once at least one item exists, and its callbacks hide the progress bar on every
 * outcome.
 */
package vallabex.world.com.activity.home;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import support.base.compat.helpers.AppUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import app.home.adapter.MovieAdapter;
import app.home.adapter.MovieDetailAdapter;
import app.ui.listeners.ViewAllHideErrorListener;
import app.ui.listeners.ViewAllRequest;
import app.ui.listeners.ViewAllResponseListener;
import app.ui.listeners.ViewAllRetryPolicy;
import app.hits.model.VideoEntry;
import app.api.ApiUrls;
import app.api.StatusPrefs;

import vallabex.world.com.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewAllActivity extends AppCompatActivity {
    public StatusPrefs prefs;
    public String categoryId = "";
    public String title = "";
    public String type = "";
    /**
     * Any value other than 2, including a missing or unparseable extra left at 0, gives three
     * columns and MovieAdapter.
     */
    public int display = 0;
    public String userId = "";
    /**
     * Not assigned in this class; loadItems passes it into every entry it builds.
     */
    public float rating = 0;
    public MovieAdapter adapter;
    public MovieDetailAdapter gridAdapter;
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    /**
     * Appended to by the loadItems response handler and handed to whichever adapter is attached.
     */
    public ArrayList<VideoEntry> items;
    public ProgressBar progressBar;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_all);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        recyclerView = (RecyclerView) findViewById(R.id.rvLists);
        categoryId = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        try {
            // parseInt throws on a missing or non-numeric extra, and the catch leaves display at
            // 0.
            display = Integer.parseInt(getIntent().getStringExtra("display"));
        } catch (Exception ignore) {

        }

        prefs = new StatusPrefs(getApplicationContext());
        userId = prefs.readString(getResources().getString(R.string.pref_userID));
        // display 2 gives two columns and pairs with MovieDetailAdapter in loadItems. For example,
        // display 3 or 0 gives three columns and MovieAdapter.
        if (display == 2){
            layoutManager = new GridLayoutManager(getApplicationContext(), 2, GridLayoutManager.VERTICAL, false);
        } else {
            layoutManager = new GridLayoutManager(getApplicationContext(), 3, GridLayoutManager.VERTICAL, false);
        }
        recyclerView.setLayoutManager(layoutManager);
        items = new ArrayList<>();
        // After lowercasing, "list" loads My List. "videos" and "series" are rewritten to
        // "Normal" and "Series" before loadItems, because that value is both sent as
        // hits_category_type and matched in the response. Any other type loads nothing.
        type = type.trim().toLowerCase();
        if (type.equals("list")) {
            // The favourites response and its errors go to the ViewAll listener classes, which
            // receive this activity.
            RequestQueue requestQueue = AppUtils.newRequestQueue(getApplicationContext());
            // languageVideosUrl glues hits_language_videos and hits_favourite_videos_list; "list" is My List
            Request<String> request = new ViewAllRequest(this, Request.Method.POST, ApiUrls.hitsBase + "hits_favourite_videos_list",
                    new ViewAllResponseListener(ViewAllActivity.this), new ViewAllHideErrorListener(ViewAllActivity.this));
            request.setRetryPolicy(new ViewAllRetryPolicy(ViewAllActivity.this));
            requestQueue.add(request);
        }
        if (type.equals("videos")){
            type = "Normal";
            // type is reassigned before loadItems because getParams reads the field when Volley
            // builds the request body.
            loadItems();
        }
        if (type.equals("series")){
            type = "Series";
            loadItems();
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        AppUtils.setBarColor(this, R.color.bottomnavigationbgcolor);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns a bar only after setSupportActionBar. The title comes from
        // the title extra.
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setSupportActionBar(toolbar);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen, while other items show their title as a toast. Both
        // paths still return super's result.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else {
            Toast.makeText(getApplicationContext(), item.getTitle(), Toast.LENGTH_SHORT).show();
        }
        return super.onOptionsItemSelected(item);
    }

    public final void loadItems(){
        RequestQueue requestQueue = AppUtils.newRequestQueue(getApplicationContext());
        // The POST body comes from getParams below. The response is expected to be a JSON array of
        // category rows.
        Request<String> request = new com.android.volley.toolbox.StringRequest(Request.Method.POST, ApiUrls.categoryAllVideosUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("JSONOBJSTC", response.toString());
                        try
                        {
                            // The bar is hidden before parsing starts, so it disappears even when
                            // the JSON is malformed.
                            progressBar.setVisibility(View.GONE);
                            JSONArray rows = new JSONArray(response);
                            for (int i = 0; i < rows.length(); i++) {
                                JSONObject row = rows.getJSONObject(i);
                                // getString throws when category_name is absent, which ends
                                // parsing at that row through the catch.
                                row.getString("category_name");
                                // The comparison ignores case, so it matches the rewritten Series
                                // and Normal values. For each row, only the array for the current
                                // type is read.
                                if (type.equalsIgnoreCase("Series")){
                                    JSONArray seasons = row.getJSONArray("web_series_season");
                                    for(int j = 0; j < seasons.length(); j++) {
                                        JSONObject season = seasons.getJSONObject(j);
                                        VideoEntry item;
                                        // Series entries carry the season's id, name, paid flag
                                        // and image, the image given twice, with kind serie and no
                                        // file. A missing field throws JSONException.
                                        item = new VideoEntry(Integer.parseInt(season.getString("hits_series_id")), season.getString("hits_series_name"), "serie", "", "", true, "", "", "", row.getString("category_id"), "", rating, season.getString("hits_series_image"), season.getString("hits_series_image"), 1, "", season.getString("hits_video_paid"), "", "", "");
                                        items.add(item);
                                    }
                                }
                                else if (type.equalsIgnoreCase("Normal")){
                                    JSONArray videos = row.getJSONArray("hits_category_videos");
                                    for(int j = 0; j < videos.length(); j++) {
                                        JSONObject video = videos.getJSONObject(j);
                                        // Video entries carry file, file type, description, price,
                                        // paid flag, image and the stored continue-watching time,
                                        // with kind movie.
                                        VideoEntry item = new VideoEntry(Integer.parseInt(video.getString("hits_video_id")), video.getString("hits_video_title"), "movie", video.getString("hits_video_file_type"), "", true, video.getString("hits_video_file"), video.getString("hits_video_description"), "", row.getString("category_id"), video.getString("hits_continue_watching_time"), rating, video.getString("hits_video_image"), video.getString("hits_video_image"), 1, video.getString("hits_video_price"), video.getString("hits_video_paid"), "", "", "");
                                        items.add(item);
                                    }
                                }
                            }
                        }
                        catch (JSONException e)
                        {
                            e.printStackTrace();
                            progressBar.setVisibility(View.GONE);
                            Log.d("JSONOBJSTC_ERROR", "1." + e.toString());
                        } finally {
                            // finally runs after success or a JSON failure, so entries parsed
                            // before an error are still shown. With two rows where the second
                            // lacks its array, the first row's entries appear. An empty result
                            // attaches no adapter.
                            if (items.size() > 0){
                                if (display == 2){
                                    gridAdapter = new MovieDetailAdapter(ViewAllActivity.this, items);
                                    recyclerView.setAdapter(gridAdapter);
                                }
                                else {
                                    adapter = new MovieAdapter(ViewAllActivity.this, items);
                                    recyclerView.setAdapter(adapter);
                                }
                                // Fixed size tells RecyclerView that adapter changes do not alter
                                // its own dimensions, so it can skip a relayout.
                                recyclerView.setHasFixedSize(true);
                                AppUtils.animateList(recyclerView, getApplicationContext());
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // On a network error or timeout the bar is hidden and the list stays
                        // empty.
                        progressBar.setVisibility(View.GONE);
                    }
                }
        ) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put(getResources().getString(R.string.security_id), prefs.readString(getResources().getString(R.string.security_id)));
                params.put(getResources().getString(R.string.security_token), prefs.readString(getResources().getString(R.string.security_token)));
                params.put("user_id", userId);
                params.put("hits_category_id", categoryId);
                params.put("hits_category_type", type);
                return params;
            }
        };
        request.setRetryPolicy(new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
                // Each attempt may wait up to 50 seconds.
                return 50000;
            }
            @Override
            public void retry(VolleyError volleyError) throws VolleyError {
                // Rethrowing gives up at the first failure, so the error listener is reached
                // without another attempt.
                throw volleyError;
            }

            @Override
            public int getCurrentRetryCount() {
                return 50000;
            }
        });
        // A new request queue is created for each load.
        requestQueue.add(request);
    }

}
