/*
 * Plays one video full screen with ExoPlayer and records how far the user got. onCreate reads the
 * url, title, id and type extras and holds a bright-screen wake lock. It builds the player,
 * prepares a progressive source when a url is given, and seeks to the position stored under an
 * id_type_userId key. The close button and the back key both go through saveProgress. That method
 * ends the screen, writes the current position under the same key and posts it to a type-specific
 * endpoint. onPause and onRestart pause and resume playback along with the wake lock, and
 * onDestroy releases both.
 */
package vallabex.world.com.activity.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import support.base.compat.helpers.AppUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import com.google.android.exoplayer2.ui.PlayerView;

import app.ui.listeners.PlayerErrorListener;
import app.ui.listeners.PlayerRequest;
import app.ui.listeners.PlayerResponseListener;
import app.ui.listeners.PlayerRetryPolicy;
import app.api.ApiUrls;
import app.api.StatusPrefs;

import vallabex.world.com.R;

/**
 * Of the listener callbacks below, only onPlayerStateChanged has a body. The activity is
 * registered as a listener only when a url was supplied.
 */
public class PlayerActivity extends AppCompatActivity implements Player.EventListener {

    public String url;
    public String title;
    public TextView titleView;
    public ImageButton closeButton;
    public String videoId;
    public String type;
    public PlayerView playerView;
    public PowerManager.WakeLock wakeLock;
    public SimpleExoPlayer player;
    public StatusPrefs prefs;
    public String userId;
    /**
     * Raw stored position text. An empty or non-numeric value means playback starts from the
     * beginning.
     */
    public String savedPosition = "";
    /**
     * Milliseconds last read from the player. It stays 0 if the player is null when progress is
     * saved.
     */
    public long position = 0;

    @Override
    public void onPositionDiscontinuity(int reason) {

    }
    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

    }
    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }
    @Override
    public void onLoadingChanged(boolean isLoading) {

    }
    @Override
    public void onSeekProcessed() { }
    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }
    @Override
    public void onShuffleModeEnabledChanged(boolean isEnabled) {

    }
    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }
    @Override
    public void onPlayerError(ExoPlaybackException error) {

    }
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Buffering swaps the play/pause button for the loading view. Ready hides the loading view
        // and shows the controller and the button. Idle and ended states leave the views as they
        // are.
        if (playbackState == Player.STATE_BUFFERING) {
            findViewById(R.id.view_tubi_controller_loading).setVisibility(View.VISIBLE);
            findViewById(R.id.play_pause).setVisibility(View.GONE);
        } else if (playbackState == Player.STATE_READY) {
            findViewById(R.id.view_tubi_controller_loading).setVisibility(View.GONE);
            findViewById(R.id.exo_controller).setVisibility(View.VISIBLE);
            findViewById(R.id.play_pause).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called directly; saveProgress performs the back navigation and then stores
        // the position.
        saveProgress();
    }

    @Override
    @SuppressLint("InvalidWakeLockTag")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, which makes it throw otherwise.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // SCREEN_BRIGHT_WAKE_LOCK keeps the screen on at full brightness while held, and
        // ON_AFTER_RELEASE keeps it lit briefly after release. Since the window's keep-screen-on
        // flag is cleared above, this lock alone keeps the screen awake.
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "");
        // The wake lock taken here is released in onDestroy, and only if it is still held.
        // onPause releases it too, and onRestart takes it again.
        wakeLock.acquire();
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_player);
        prefs = new StatusPrefs(PlayerActivity.this);
        userId = prefs.readString(getResources().getString(R.string.pref_userID));
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
        videoId = intent.getStringExtra("id");
        // These extras, together with the user id, form the progress key. For id 42, type movie
        // and user 7 the key is 42_movie_7, and saveProgress writes to that same key.
        type = intent.getStringExtra("type");

        /*read last played position*/
        savedPosition = prefs.readString(videoId+"_"+type+"_"+userId);
        playerView = findViewById(R.id.videoFullScreenPlayer);
        closeButton = findViewById(R.id.bt_close);
        titleView = findViewById(R.id.title_template);
        titleView.setText(title);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveProgress();
            }
        });
        // The null check keeps a second build from replacing a live player.
        if (player == null) {
            // Was new DefaultLoadControl(allocator, 3000, 5000, 1500, 5000, -1, true); 2.14 refuses a
            // minimum buffer (3000) below the rebuffer figure (5000), so the minimum is 5000 here.
            DefaultLoadControl loadControl = new DefaultLoadControl.Builder().setAllocator(new DefaultAllocator(true, 16)).setBufferDurationsMs(5000, 5000, 1500, 5000).setTargetBufferBytes(-1).setPrioritizeTimeOverSizeThresholds(true).build();
            // Was AdaptiveTrackSelection.Factory(new DefaultBandwidthMeter()); 2.14's takes no meter.
            AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(this, trackSelectionFactory);
            DefaultRenderersFactory factory = new DefaultRenderersFactory(this);
            // Was ExoPlayerFactory.newSimpleInstance(factory, trackSelector, loadControl).
            player = new SimpleExoPlayer.Builder(this, factory).setTrackSelector(trackSelector).setLoadControl(loadControl).build();
            // Binding the view gives it the player's video surface and on-screen controls.
            playerView.setPlayer(player);
        }
        // Without a url the player is built but gets no media, so nothing plays and no state
        // listener is added.
        if (url != null) {
            Uri videoURL = Uri.parse(url);
            DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
            // Util.getUserAgent combines the app name with device and library details for the HTTP
            // requests. The bandwidth meter observes the transfers this factory makes.
            DefaultDataSourceFactory dataSourceFactory =
                    new DefaultDataSourceFactory(this, Util.getUserAgent(this,
                            getString(R.string.app_name)), bandwidthMeter);
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            // Was new ExtractorMediaSource(videoURL, dataSourceFactory, extractorsFactory, ...) and
            // player.prepare(videoSource).
            ProgressiveMediaSource videoSource =
                    new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(MediaItem.fromUri(videoURL));
            player.setMediaSource(videoSource);
            player.prepare();
            // Playback starts once about 1.5 s is buffered, the third load-control figure. After a
            // rebuffer it waits for 5 s.
            player.setPlayWhenReady(true);
            player.addListener(this);
        }
        try {
            // parseInt throws on an empty, non-numeric or beyond-int value, and the catch then
            // skips the seek. A stored "90500" seeks to 90.5 s.
            int playPosition = Integer.parseInt(savedPosition);
            player.seekTo(playPosition);
        } catch (Exception ignore) { }
    }

    public void saveProgress() {
        // Was the inlined super.onBackPressed(); it finishes without re-entering onBackPressed.
        getOnBackPressedDispatcher().onBackPressed();
        if (player != null) {
            // The position is read after back navigation has been requested. The player is still
            // alive here because it is released only in onDestroy.
            position = player.getCurrentPosition();
        }
        // The position is stored as a decimal string of milliseconds, which onCreate parses back
        // on the next visit.
        prefs.writeString(videoId+"_"+type+"_"+userId, String.valueOf(position));
        String totalURL = "";
        // Type is compared case-sensitively; any value other than "normal", "movie" or "series"
        // leaves the URL empty.
        if (type.equals("movie")) {
            totalURL = ApiUrls.hitsBase + "add_hits_movies_continue_watching_time";
        }
        if (type.equals("normal")) {
            // addContinueWatchingUrl glues the movies and the videos URLs; "normal" means videos.
            totalURL = ApiUrls.hitsBase + "add_hits_videos_continue_watching_time";
        }
        if (type.equals("series")) {
            totalURL = ApiUrls.addSeasonEpisodesContinueWatchingUrl;
        }
        // A new request queue is made on every save. The request body and response handling belong
        // to PlayerRequest and its listeners, each of which gets this activity.
        RequestQueue requestQueue = AppUtils.newRequestQueue(getApplicationContext());
        Request<String> request = new PlayerRequest(PlayerActivity.this, Request.Method.POST, totalURL,
                new PlayerResponseListener(PlayerActivity.this), new PlayerErrorListener(PlayerActivity.this));
        request.setRetryPolicy(new PlayerRetryPolicy(PlayerActivity.this));
        requestQueue.add(request);
    }

    @Override
    public void onDestroy() {
        // release frees decoders and network resources. Nulling the field lets the later null
        // checks skip the player.
        super.onDestroy();
        if (player != null) {
            player.release();
            player = null;
        }
        // WakeLock.release on a lock that is not held throws, so the isHeld check covers the case
        // where onPause already let it go.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            // Pausing keeps the current position, so onRestart resumes playback from the same
            // point.
            player.setPlayWhenReady(false);
            player.getPlaybackState();
        }
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (player != null) {
            player.setPlayWhenReady(true);
            player.getPlaybackState();
        }
        // acquire without a timeout holds the lock until onPause or onDestroy releases it.
        wakeLock.acquire();
    }
}
