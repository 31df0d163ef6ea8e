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

import b.b.k.h_2;
import b.b.k.k;

import c.a.b.n;
import c.a.b.o;
import c.d.a.a.d0;
import c.d.a.a.e0;
import c.d.a.a.e_2;
import c.d.a.a.g_2;
import c.d.a.a.l0.f_2;
import c.d.a.a.l0.u;
import c.d.a.a.p0.i;
import c.d.a.a.q0.s;
import c.d.a.a.w;
import c.d.a.a.y;

import com.google.android.exoplayer2.ui.PlayerView;

import app.ui.listeners.PlayerErrorListener;
import app.ui.listeners.PlayerRequest;
import app.ui.listeners.PlayerResponseListener;
import app.ui.listeners.PlayerRetryPolicy;
import app.api.ApiUrls;
import app.api.StatusPrefs;

import vallabex.world.com.R;

/**
 * Full-screen player that resumes from a position stored per video, type and user, and stores it
 * again on back or close.
 */
public class PlayerActivity extends h_2 implements y.b_2 {

    public String url;
    public String title;
    public TextView titleView;
    public ImageButton closeButton;
    public String videoId;
    public String type;
    public PlayerView playerView;
    public PowerManager.WakeLock wakeLock;
    public d0 player;
    public StatusPrefs prefs;
    public String userId;
    public String savedPosition = "";
    public long position = 0;

    @Override
    public void n(int reason) {

    }
    @Override
    public void j(e0 timeline, Object manifest, int reason) {

    }
    @Override
    public void h(u trackGroups, c.d.a.a.n0.g_2 trackSelections) {

    }
    @Override
    public void i(boolean isLoading) {

    }
    @Override
    public void r() { }
    @Override
    public void g(int repeatMode) {

    }
    @Override
    public void d(boolean isEnabled) {

    }
    @Override
    public void p(c.d.a.a.h_2 playbackParameters) {

    }
    @Override
    public void l(w error) {

    }
    @Override
    public void b(boolean playWhenReady, int playbackState) {
        // Any other state leaves the loading and play/pause views as they were.
        if (playbackState == 2) { // buffering
            findViewById(R.id.view_tubi_controller_loading).setVisibility(View.VISIBLE);
            findViewById(R.id.play_pause).setVisibility(View.GONE);
        } else if (playbackState == 3) { // ready
            findViewById(R.id.view_tubi_controller_loading).setVisibility(View.GONE);
            findViewById(R.id.exo_controller).setVisibility(View.VISIBLE);
            findViewById(R.id.play_pause).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back runs saveProgress instead of the default back handling.
        saveProgress();
    }

    @Override
    @SuppressLint("InvalidWakeLockTag")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "");
        // The wake lock taken here is released in onDestroy, and only if it is still held.
        wakeLock.acquire();
        // With the flag passed as both value and mask, only FLAG_FULLSCREEN changes; other window
        // flags stay as they are.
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
        // The player is null on first creation; the guard keeps a single instance.
        if (player == null) {
            e_2 loadControl = new e_2(new i(true, 16), 3000, 5000, 1500, 5000, -1, true);
            c.d.a.a.p0.k videoTrackSelectionFactory = new c.d.a.a.p0.k();
            c.d.a.a.n0.a.a_2 cacheDataSourceFactory = new c.d.a.a.n0.a.a_2(videoTrackSelectionFactory);
            c.d.a.a.n0.c_2 cacheFactory = new c.d.a.a.n0.c_2(cacheDataSourceFactory);
            g_2 factory = new g_2(this);
            player = new d0(factory, cacheFactory, loadControl);
            playerView.setPlayer(player);
        }
        // Without a url no source is attached, but the player and view still exist.
        if (url != null) {
            Uri videoURL = Uri.parse(url);
            c.d.a.a.p0.k videoTrackSelectionFactory = new c.d.a.a.p0.k();
            c.d.a.a.p0.m dataSourceFactory =
                    new c.d.a.a.p0.m(this, s.t(this,
                            getString(R.string.app_name)), videoTrackSelectionFactory);
            c.d.a.a.i0.c_2 extractorsFactory = new c.d.a.a.i0.c_2();
            f_2 videoSource =
                    new f_2(videoURL, dataSourceFactory, extractorsFactory, -1, null, null, null, 1048576, null);
            player.b_4.A(videoSource);
            player.b_4.e(true);
            player.b_4.i(this);
        }
        try {
            // Any parse failure, including the empty default, is swallowed and playback starts
            // without a seek.
            int playPosition = Integer.parseInt(savedPosition);
            player.b_4.v(playPosition);
        } catch (Exception ignore) { }
    }

    public void saveProgress() {
        f.b();
        // After onDestroy has cleared the player, the last value held in position is stored
        // instead, which starts at 0.
        if (player != null) {
            position = player.z();
        }
        prefs.writeString(videoId+"_"+type+"_"+userId, String.valueOf(position));
        String totalURL = "";
        // Type is compared case-sensitively; any value other than "normal" or "series" leaves the
        // URL empty.
        if (type.equals("normal")) {
            totalURL = ApiUrls.addContinueWatchingUrl;
        }
        if (type.equals("series")) {
            totalURL = ApiUrls.addSeasonEpisodesContinueWatchingUrl;
        }
        o ExampleRequestQueue = k.i.X0(getApplicationContext());
        // 1 = POST
        n MyStringRequest = new PlayerRequest(PlayerActivity.this, 1, totalURL,
                new PlayerResponseListener(PlayerActivity.this), new PlayerErrorListener(PlayerActivity.this));
        ExampleRequestQueue.a(MyStringRequest);
        MyStringRequest.n_2 = new PlayerRetryPolicy(PlayerActivity.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.a();
            // Clearing the field lets onPause, onRestart and saveProgress skip the released
            // player.
            player = null;
        }
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            // onRestart turns the same flag back on, so playback resumes when the screen returns.
            player.b_4.e(false);
            player.s();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (player != null) {
            player.b_4.e(true);
            player.s();
        }
    }
}
