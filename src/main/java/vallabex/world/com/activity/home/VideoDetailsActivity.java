package vallabex.world.com.activity.home;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import app.api.ApiUrls;
import app.api.SqlQueries;
import app.api.StatusPrefs;
import app.hits.model.Episode;
import app.hits.model.Season;
import app.hits.model.VideoEntry;
import app.home.adapter.EpisodeAdapter;
import app.home.adapter.MoviePosterRowAdapter;
import app.home.adapter.MovieListAdapter;
import app.home.content.MoviesFragment;
import app.ui.listeners.DownloadClickListener;
import app.ui.listeners.DownloadRequest;
import app.ui.listeners.DownloadResponseListener;
import app.ui.listeners.EpisodeClickListener;
import app.ui.listeners.DownloadRetryPolicy;
import app.ui.listeners.SeasonsResponseListener;
import app.ui.listeners.ToolbarTitleOffsetListener;
import app.ui.listeners.RelatedVideosResponseListener;
import app.ui.listeners.DownloadErrorListener;
import app.ui.listeners.RelatedVideosErrorListener;
import app.ui.listeners.SeasonsErrorListener;
import app.ui.listeners.SeasonsRequest;
import app.ui.listeners.RelatedVideosRequest;
import app.ui.listeners.SeasonsRetryPolicy;
import app.ui.listeners.RelatedVideosRetryPolicy;

import support.base.compat.helpers.AppUtils;

import vallabex.world.com.R;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * A title's page: poster and title in a collapsing toolbar, the seasons and episodes of a series,
 * related titles of the same category, and the offline download of the title or an episode.
 * Started with the title's VideoEntry as "object" and an optional "display".
 */
public class VideoDetailsActivity extends AppCompatActivity {
    public VideoEntry movie;
    public StatusPrefs preferences;
    public String userId = "";
    /**
     * "Series" for a series, "Normal" for a single video; sent as hits_category_type.
     */
    public String playerMode = "Normal";
    /**
     * 2 shows the related titles with MovieListAdapter, any other value with MoviePosterRowAdapter.
     */
    public int displayMode = 0;
    public float rating = 0;
    public Toolbar toolbar;
    public ArrayList<VideoEntry> relatedItems = new ArrayList<>();
    public RecyclerView relatedRecycler;
    public MovieListAdapter relatedListAdapter;
    public MoviePosterRowAdapter relatedPosterAdapter;
    public TabLayout seasonTabs;
    public ArrayList<Episode> seasonEpisodes;
    public List<Season> seasons = new ArrayList<>();
    public int seasonIndex = 0;
    public RecyclerView episodeRecycler;
    public EpisodeAdapter episodeAdapter;
    /**
     * 0 while the title has no row in the local VIDEO table, 1 once it has one.
     */
    public int downloadState = 0;
    public int permissionRequestCode = 101;
    public View downloadButton;
    public ImageView downloadImage;
    /**
     * The video_url of the last download check.
     */
    public String pendingUrl = "";
    public SQLiteDatabase database;
    /**
     * Downloads go to this folder in external storage, where DownloadActivity looks for them.
     */
    public String folderName = "JWorld";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_details);
        AppUtils.setBarColor(this, R.color.bottomnavigationbgcolor);

        movie = (VideoEntry) getIntent().getSerializableExtra("object");
        try {
            // A missing or non-numeric extra leaves displayMode at 0.
            displayMode = Integer.parseInt(getIntent().getStringExtra("display"));
        } catch (Exception ignore) {

        }
        // "serie" entries are series; everything else is a single video.
        playerMode = "serie".equalsIgnoreCase(movie.contentType) ? "Series" : "Normal";
        preferences = new StatusPrefs(getApplicationContext());
        userId = preferences.readString(getResources().getString(R.string.pref_userID));

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        CollapsingToolbarLayout collapsingToolbar = findViewById(R.id.collapsing_toolbar);
        AppBarLayout appBar = findViewById(R.id.app_bar);
        appBar.addOnOffsetChangedListener(new ToolbarTitleOffsetListener(this, collapsingToolbar));

        Glide.with(this).asBitmap().load(movie.image).into((ImageView) findViewById(R.id.video_poster));
        ((TextView) findViewById(R.id.video_title)).setText(movie.title);
        ((TextView) findViewById(R.id.video_description)).setText(movie.description);

        seasonTabs = findViewById(R.id.season_tabs);
        episodeRecycler = findViewById(R.id.episode_list);
        episodeRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        relatedRecycler = findViewById(R.id.related_list);
        relatedRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        downloadButton = findViewById(R.id.video_download);
        downloadImage = findViewById(R.id.video_download_image);

        database = openOrCreateDatabase("JJJH", Context.MODE_PRIVATE, null);
        database.execSQL("CREATE TABLE IF NOT EXISTS VIDEO(id VARCHAR,title VARCHAR, desc VARCHAR, file VARCHAR,status VARCHAR,videoName VARCHAR, per VARCHAR, count VARCHAR);");

        RequestQueue queue = AppUtils.newRequestQueue(getApplicationContext());
        if (playerMode.equals("Series")) {
            // A series has no file of its own: its episodes carry the download controls.
            downloadButton.setVisibility(View.GONE);
            // the seasons half of hitsSeasonsEpisodesUrl
            Request<String> seasonsRequest = new SeasonsRequest(this, Request.Method.POST, ApiUrls.hitsBase + "hits_seasons_episodes",
                    new SeasonsResponseListener(this), new SeasonsErrorListener(this));
            seasonsRequest.setRetryPolicy(new SeasonsRetryPolicy(this));
            queue.add(seasonsRequest);
        } else {
            seasonTabs.setVisibility(View.GONE);
            Cursor cursor = database.rawQuery("SELECT * FROM VIDEO where id=?", new String[]{String.valueOf(movie.id)});
            downloadState = cursor.getCount() == 0 ? 0 : 1;
            cursor.close();
            downloadImage.setImageResource(downloadState == 0 ? R.drawable.ic_download : R.drawable.ic_delete);
            downloadButton.setOnClickListener(new DownloadClickListener(this));
        }
        // the related-videos half of hitsSeasonsEpisodesUrl
        Request<String> relatedRequest = new RelatedVideosRequest(this, Request.Method.POST, ApiUrls.hitsBase + "hits_related_videos",
                new RelatedVideosResponseListener(this), new RelatedVideosErrorListener(this));
        relatedRequest.setRetryPolicy(new RelatedVideosRetryPolicy(this));
        queue.add(relatedRequest);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Lists the episodes of the season at seasonIndex; a tap plays or downloads one.
     */
    public static void setupEpisodes(VideoDetailsActivity activity, int seasonIndex) {
        activity.episodeAdapter = new EpisodeAdapter(activity, activity.seasons.get(seasonIndex).episodes);
        activity.episodeAdapter.clickListener = new EpisodeClickListener(activity);
        activity.episodeRecycler.setAdapter(activity.episodeAdapter);
    }

    /**
     * Asks the server whether the episode may be downloaded; DownloadResponseListener then starts
     * the download from the returned video_url. Without the storage permission it only asks for it.
     */
    public static void requestVideoLink(VideoDetailsActivity activity, Episode episode, int downloadState, ImageView downloadIcon) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, activity.permissionRequestCode);
            return;
        }
        RequestQueue queue = AppUtils.newRequestQueue(activity.getApplicationContext());
        // the hits_video_download part of videoDownloadUrl
        Request<String> request = new DownloadRequest(activity, Request.Method.POST, ApiUrls.hitsBase + "hits_video_download",
                new DownloadResponseListener(activity, episode, downloadState, downloadIcon), new DownloadErrorListener(activity), episode);
        request.setRetryPolicy(new DownloadRetryPolicy(activity));
        queue.add(request);
    }

    /**
     * Downloads the episode from pendingUrl.
     */
    public static void startDownload(VideoDetailsActivity activity, Episode episode, int downloadState, ImageView downloadIcon) {
        activity.downloadFile(activity.pendingUrl, episode.name, episode.description, episode.image, String.valueOf(episode.id), downloadIcon);
    }

    /**
     * Downloads the title itself.
     */
    public void startDownloadTask(String fileUrl, String title, String description, String imageUrl, String id) {
        downloadFile(fileUrl, title, description, imageUrl, id, downloadImage);
    }

    /**
     * Records the download in the VIDEO table, fetches the file into the download folder on a
     * background thread, then marks the row "completed". The image URL is kept in the per column,
     * which the downloads screen shows as the row's image.
     */
    public void downloadFile(final String fileUrl, final String title, String description, final String imageUrl, final String id, final ImageView downloadIcon) {
        File folder = new File(Environment.getExternalStorageDirectory(), folderName);
        folder.mkdirs();
        final String videoName = id + "_" + Uri.parse(fileUrl).getLastPathSegment();
        final File file = new File(folder, videoName);
        database.execSQL(SqlQueries.insertVideoQuery(id, title, description, file.getPath(), "downloading", videoName, imageUrl, String.valueOf(System.currentTimeMillis())));
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(fileUrl).openConnection();
                    try {
                        AppUtils.saveToFile(connection.getInputStream(), file);
                    } finally {
                        connection.disconnect();
                    }
                    database.execSQL(SqlQueries.updateVideoStatusQuery(id, "completed", imageUrl));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            downloadIcon.setImageResource(R.drawable.ic_delete);
                            if (downloadIcon == downloadImage) {
                                downloadState = 1;
                            } else if (episodeAdapter != null) {
                                episodeAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                } catch (IOException e) {
                    // A failed download leaves no row and no partial file behind.
                    Log.d("error_downlioad", e.toString());
                    database.execSQL("delete from VIDEO where id = ?", new Object[]{id});
                    file.delete();
                }
            }
        }).start();
    }

    /**
     * Asks before deleting the offline copy; YES deletes its row and its file.
     */
    public void confirmDeleteOffline(final String id, String unused) {
        Cursor cursor = database.rawQuery("SELECT * FROM VIDEO where id=?", new String[]{id});
        if (!cursor.moveToFirst()) {
            cursor.close();
            return;
        }
        String title = cursor.getString(1);
        final String path = cursor.getString(3);
        cursor.close();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Confirm");
        builder.setMessage("Are you sure to delete " + title);
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                database.execSQL("delete from VIDEO where id = ?", new Object[]{id});
                File file = new File(path);
                if (file.exists() && file.delete())
                    Toast.makeText(VideoDetailsActivity.this, "File deleted", Toast.LENGTH_SHORT).show();
                if (id.equals(String.valueOf(movie.id)) && !playerMode.equals("Series")) {
                    downloadState = 0;
                    downloadImage.setImageResource(R.drawable.ic_download);
                } else if (episodeAdapter != null) {
                    episodeAdapter.notifyDataSetChanged();
                }
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /** The no-stream dialog, as the Movies tab shows it. */
    public static void showNoStreamDialog(Context c, String msg) {
        MoviesFragment.showNoStreamDialog(c, msg);
    }
}
