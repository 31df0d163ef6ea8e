/*
 * Tests the video details screen under Robolectric, reaching it the way a user would: log in, open
 * the ViewAllActivity grid for a category id and type, tap a poster, then build
 * VideoDetailsActivity from the intent that tap started. Assertions read both the views and the
 * activity's public fields (seasons, relatedItems, downloadState). The download tests also check
 * the app's SQLite database "JJJH" (table VIDEO) and the file under external storage "JWorld".
 * Network-filled views are awaited with waitUntil before any assertion. The data comes from the
 * inherited stub, which noStreamAndNoSeasons reseeds and then stops.
 */
package vallabex.world.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import vallabex.world.com.activity.home.HomeActivity;
import vallabex.world.com.activity.home.PlayerActivity;
import vallabex.world.com.activity.home.VideoDetailsActivity;
import vallabex.world.com.activity.home.ViewAllActivity;
import vallabex.world.com.activity.more.DownloadActivity;

import java.io.File;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoDetailsActivityTest extends AppTestSupport {

    @Test
    public void seriesShowsSeasonsEpisodesAndRelatedSeries() {
        // The first "series" poster of category "4" is "The Quiet House", which has two seasons.
        VideoDetailsActivity page = openFromViewAll("4", "series", 0);
        // Waits for both the tabs and episode row 1, so that the tab text and episode assertions
        // below do not run against a half-filled screen.
        waitUntil(() -> page.seasonTabs.getTabCount() == 2 && row(page.episodeRecycler, 1) != null);
        assertEquals("The Quiet House", text(page.findViewById(android.R.id.content), R.id.video_title));
        assertEquals("Season 1", page.seasonTabs.getTabAt(0).getText().toString());
        assertEquals("Season 2", page.seasonTabs.getTabAt(1).getText().toString());
        assertEquals("Episode 2", text(row(page.episodeRecycler, 1), R.id.epnumber));
        assertEquals("A door that will not open.", text(row(page.episodeRecycler, 1), R.id.epoverview));

        // Selecting tab index 1 shows season 2's episodes, a single row, so the expected overview
        // is read from row 0.
        page.seasonTabs.getTabAt(1).select();
        assertEquals(1, page.episodeRecycler.getAdapter().getItemCount());
        assertEquals("A year later.", text(row(page.episodeRecycler, 0), R.id.epoverview));

        // The related list is filled later than the episodes, so its adapter is awaited before the
        // toolbar title (the category name) and relatedItems are checked.
        waitUntil(() -> page.relatedRecycler.getAdapter() != null);
        assertEquals("Web Series", page.toolbar.getTitle().toString());
        assertEquals(1, page.relatedItems.size());
        assertEquals("Harbour Lights", page.relatedItems.get(0).title);
    }

    @Test
    public void videoShowsRelatedTitlesAndOpensOne() {
        VideoDetailsActivity page = openFromViewAll("3", "videos", 0);
        assertEquals("Last Stand", text(page.findViewById(android.R.id.content), R.id.video_title));
        // A plain video has no seasons, so its tab strip is GONE rather than empty.
        assertEquals(View.GONE, page.seasonTabs.getVisibility());
        waitUntil(() -> row(page.relatedRecycler, 1) != null);
        assertEquals("Action Movies", page.toolbar.getTitle().toString());
        assertEquals(2, page.relatedRecycler.getAdapter().getItemCount());
        assertEquals("Iron Road", page.relatedItems.get(0).title);
        assertEquals("Monsoon Run", page.relatedItems.get(1).title);
        // the title shows in the toolbar only while the header is collapsed
        CollapsingToolbarLayout header = page.findViewById(R.id.collapsing_toolbar);
        ((AppBarLayout) page.findViewById(R.id.app_bar)).setExpanded(false, false);
        // setExpanded with animate=false still reports the offset change through the looper, so
        // the main looper is run for 100 ms before the header title is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("Last Stand", header.getTitle().toString());
        ((AppBarLayout) page.findViewById(R.id.app_bar)).setExpanded(true, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // While expanded, the header title is a single space, not an empty string.
        assertEquals(" ", header.getTitle().toString());

        // Building the details screen from the intent this tap started, and finding "Iron Road" as
        // its title, shows that the intent carries the tapped related item.
        row(page.relatedRecycler, 0).performClick();
        Intent next = nextStarted();
        assertEquals(VideoDetailsActivity.class.getName(), next.getComponent().getClassName());
        VideoDetailsActivity related = Robolectric.buildActivity(VideoDetailsActivity.class, next).setup().get();
        assertEquals("Iron Road", text(related.findViewById(android.R.id.content), R.id.video_title));
    }

    @Test
    public void episodeTapPlaysIt() {
        VideoDetailsActivity page = openFromViewAll("4", "series", 0);
        waitUntil(() -> row(page.episodeRecycler, 1) != null);
        // Only the epLayout view inside the row is clicked, not the row itself.
        row(page.episodeRecycler, 1).findViewById(R.id.epLayout).performClick();
        Intent play = nextStarted();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        // The play URL is the served file path for episode id 102, the second episode of season 1.
        assertEquals(stub.origin() + "/media/v102.mp4", play.getStringExtra("url"));
        assertEquals("102", play.getStringExtra("id"));
        assertEquals("Episode 2", play.getStringExtra("title"));
        assertEquals("series", play.getStringExtra("type"));
    }

    @Test
    public void downloadIsListedOnTheDownloadsScreenAndDeleteRemovesIt() {
        VideoDetailsActivity page = openFromViewAll("3", "videos", 0);
        page.findViewById(R.id.video_download).performClick();
        // Without the storage permission, the first tap only requests WRITE_EXTERNAL_STORAGE, so
        // no VIDEO row exists yet for id 13.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(page).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(0, rows("13"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        page.findViewById(R.id.video_download).performClick();
        // After the permission is granted, the same button starts the download, and downloadState
        // becoming 1 marks its end.
        waitUntil(() -> page.downloadState == 1);
        // The saved file is named with the video id, an underscore, then the served file name
        // "v13.mp4". A non-zero length shows that bytes were actually written.
        File file = new File(Environment.getExternalStorageDirectory(), "JWorld/13_v13.mp4");
        assertTrue(file.length() > 0);
        assertEquals("completed", status("13"));

        DownloadActivity downloads = openDownloads();
        View row = row(downloads.recyclerView, 0);
        assertEquals("Last Stand", text(row, R.id.name));
        assertEquals("A guard holds the old fort alone.", text(row, R.id.desc));
        row.performClick();
        Intent play = nextStarted();
        // A downloaded item plays from its local file path with type "download", not from the
        // server URL.
        assertEquals(file.getPath(), play.getStringExtra("url"));
        assertEquals("13", play.getStringExtra("id"));
        assertEquals("Last Stand", play.getStringExtra("title"));
        assertEquals("download", play.getStringExtra("type"));

        row.findViewById(R.id.delete).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure to delete Last Stand", shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The confirm button's deletion completes only after the main looper runs. After that, the
        // database row and the file are gone, and the now-empty list shows noItem.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, rows("13"));
        assertFalse(file.exists());
        assertEquals(View.VISIBLE, downloads.findViewById(R.id.noItem).getVisibility());
    }

    @Test
    public void downloadedEpisodeOffersDelete() {
        // The permission is granted first, so the first tap on the episode's download button
        // downloads it at once instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VideoDetailsActivity page = openFromViewAll("4", "series", 0);
        waitUntil(() -> row(page.episodeRecycler, 1) != null);
        row(page.episodeRecycler, 0).findViewById(R.id.download).performClick();
        waitUntil(() -> "completed".equals(status("101")));
        // Idling after the database reports "completed" lets the episode row rebind. The same
        // download button then asks to delete instead of downloading again.
        shadowOf(Looper.getMainLooper()).idle();

        row(page.episodeRecycler, 0).findViewById(R.id.download).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure to delete Episode 1", shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, rows("101"));
        assertFalse(new File(Environment.getExternalStorageDirectory(), "JWorld/101_v101.mp4").exists());
    }

    @Test
    public void noStreamAndNoSeasons() throws Exception {
        // reseed adds data before any screen opens, including an episode whose file type is
        // "Youtube Video", which the play and download paths refuse.
        reseed("series|7|4|1|Empty Rooms|1", "episode|105|3|Episode 2|Youtube Video|The keeper's diary.|0|1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // a "Youtube Video" title cannot be downloaded
        VideoDetailsActivity video = openFromViewAll("2", "videos", 1);
        // Position 1 of the "videos" grid for category "2" is "Desert Song".
        assertEquals("Desert Song", text(video.findViewById(android.R.id.content), R.id.video_title));
        video.findViewById(R.id.video_download).performClick();
        assertNoStream("No Stream Available For download, Check Later.");
        // A refused download writes no VIDEO row.
        assertEquals(0, rows("17"));

        // nor can its episodes be played or downloaded
        VideoDetailsActivity series = openFromViewAll("4", "series", 1);
        waitUntil(() -> row(series.episodeRecycler, 1) != null);
        // Episode row 1 here is the reseeded episode 105.
        row(series.episodeRecycler, 1).findViewById(R.id.epLayout).performClick();
        assertNoStream("No Stream Available For Episode 2, Check Later.");
        row(series.episodeRecycler, 1).findViewById(R.id.download).performClick();
        assertNoStream("No Stream Available For download, Check Later.");
        assertEquals(0, rows("105"));

        // a series without seasons hides the tabs, as does an unreachable server
        VideoDetailsActivity empty = openFromViewAll("4", "series", 2);
        // Waiting for GONE rather than asserting it at once, because the tabs are hidden only
        // after the seasons request answers with no seasons.
        waitUntil(() -> empty.seasonTabs.getVisibility() == View.GONE);
        assertEquals(0, empty.seasons.size());
        Intent again = empty.getIntent();
        stub.stop();
        // The same intent is used again with the server stopped. A failed request must also leave
        // the tabs hidden rather than leave the screen waiting.
        VideoDetailsActivity offline = Robolectric.buildActivity(VideoDetailsActivity.class, again).setup().get();
        waitUntil(() -> offline.seasonTabs.getVisibility() == View.GONE);
    }

    private void assertNoStream(String message) {
        // Requiring isShowing, and dismissing at the end, makes each call wait for a fresh dialog:
        // getLatestDialog would still return a dialog that was already dismissed.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(message, text(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.dataBinding));
        ShadowDialog.getLatestDialog().dismiss();
        // The refusal must not also start an activity such as the player.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Logs in, opens "view all" of a category and taps the poster at this position. */
    private static VideoDetailsActivity openFromViewAll(String category, String type, int position) {
        // Logs in on every call, so each test starts as user 1001 whatever it did before.
        logIn("1001", "Asha Rao");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewAllActivity.class)
                .putExtra("id", category).putExtra("title", "All").putExtra("type", type);
        ViewAllActivity all = Robolectric.buildActivity(ViewAllActivity.class, intent).setup().get();
        RecyclerView grid = all.findViewById(R.id.rvLists);
        // Grid rows exist only after the category list loads, so the row at this position is
        // awaited before the tap.
        waitUntil(() -> row(grid, position) != null);
        row(grid, position).performClick();
        return Robolectric.buildActivity(VideoDetailsActivity.class, nextStarted()).setup().get();
    }

    /** Opens the downloads screen from the menu sheet. */
    private static DownloadActivity openDownloads() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.main_bottom_nav_view)).setSelectedItemId(R.id.navigation_browse);
        home.sheetDialog.findViewById(R.id.download).performClick();
        return Robolectric.buildActivity(DownloadActivity.class, nextStarted()).setup().get();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static Cursor query(String id) {
        // Opens the app's database by name with mode 0 (private). The id is bound as a query
        // argument.
        return RuntimeEnvironment.getApplication().openOrCreateDatabase("JJJH", 0, null)
                .rawQuery("SELECT status FROM VIDEO where id=?", new String[]{id});
    }

    private static int rows(String id) {
        // try-with-resources closes the cursor even if getCount throws.
        try (Cursor c = query(id)) {
            return c.getCount();
        }
    }

    private static String status(String id) {
        try (Cursor c = query(id)) {
            // Gives null when no row matches the id, so callers can compare with "completed"
            // without a null check.
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }
}
