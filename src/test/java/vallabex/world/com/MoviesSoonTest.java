/*
 * Checks the Movies and Soon bottom tabs of HomeActivity. These cover category tabs and their
 * lists, playing an item through PlayerActivity, a watched movie showing under Continue Watching,
 * the no-stream dialog for YouTube entries, and refused feed requests not being sent again.
 * openTab and text read the shared rv_home list row by row; text returns null for a row not yet
 * laid out, so waits can poll it.
 */
package vallabex.world.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import vallabex.world.com.activity.home.HomeActivity;
import vallabex.world.com.activity.home.PlayerActivity;

import java.util.concurrent.atomic.AtomicInteger;


@RunWith(RobolectricTestRunner.class)
public class MoviesSoonTest extends AppTestSupport {

    @Test
    public void moviesTabShowsCategoriesAndPlaysAMovie() {
        // Category tabs come from the feed, and selecting tab 1 reloads the list, seen by its
        // first title changing.
        RecyclerView list = openTab(R.id.navigation_movies);
        TabLayout tabs = list.getRootView().findViewById(R.id.category_tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Trending Now", tabs.getTabAt(0).getText().toString());
        assertEquals("Action Movies", tabs.getTabAt(1).getText().toString());
        assertEquals("City Lights", text(list, 0, R.id.stream_title));

        tabs.getTabAt(1).select();
        // Comparing with the literal first lets the wait tolerate null while the row is not laid
        // out yet.
        waitUntil(() -> "Last Stand".equals(text(list, 0, R.id.stream_title)));
        assertEquals("A guard holds the old fort alone.", text(list, 0, R.id.stream_overview));
        row(list, 0).findViewById(R.id.upcoming_relative).performClick();
        Intent play = nextStarted();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(stub.origin() + "/media/v13.mp4", play.getStringExtra("url"));
        assertEquals("13", play.getStringExtra("id"));
        assertEquals("Last Stand", play.getStringExtra("title"));
        assertEquals("movie", play.getStringExtra("type"));

        // Watched for a while and left with Back, the movie shows under Continue Watching on home.
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, play).setup().get();
        player.player.seekTo(30000);
        player.onBackPressed();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitUntil(() -> find(home.getWindow().getDecorView(), "Continue Watching") != null);
        // Two parents up from the section title is its row, whose rv_recommended holds the
        // section's items.
        View watching = ((View) find(home.getWindow().getDecorView(), "Continue Watching").getParent().getParent()).findViewById(R.id.rv_recommended);
        waitUntil(() -> find(watching, "Last Stand") != null);
    }

    @Test
    public void soonTabShowsUpcomingAndPlaysOne() {
        // Soon shows two upcoming entries with release dates; playing row 1 passes type upcoming
        // and its own media url.
        RecyclerView list = openTab(R.id.navigation_soon);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Storm Front", text(list, 0, R.id.stream_title));
        assertEquals("A town waits for the cyclone.", text(list, 0, R.id.stream_overview));
        assertEquals("2025-01-26", text(list, 0, R.id.date));
        row(list, 1).findViewById(R.id.upcoming_relative).performClick();
        Intent play = nextStarted();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(stub.origin() + "/media/upcoming32.mp4", play.getStringExtra("url"));
        assertEquals("32", play.getStringExtra("id"));
        assertEquals("upcoming", play.getStringExtra("type"));
    }

    @Test
    public void youtubeVideosShowTheNoStreamDialog() throws Exception {
        // reseed adds a movie and an upcoming entry, each marked Youtube Video, which land at
        // position 2 of their lists.
        reseed("video|18|1|1|Street Beats|Youtube Video|Dance on the streets.|0|1",
                "upcoming|33|Folk Nights|2025-06-01|Youtube Video|Songs by the fire.");
        RecyclerView movies = openTab(R.id.navigation_movies);
        assertEquals("Street Beats", text(movies, 2, R.id.stream_title));
        row(movies, 2).findViewById(R.id.upcoming_relative).performClick();
        assertNoStream("No Stream Available For Street Beats, Check Later.");

        RecyclerView soon = openTab(R.id.navigation_soon);
        row(soon, 2).findViewById(R.id.upcoming_relative).performClick();
        assertNoStream("No Stream Available For Folk Nights, Check Later.");
    }

    @Test
    public void refusedFeedsEndInsteadOfBeingSentAgain() throws Exception {
        AtomicInteger requests = refusingServer();
        logIn("1001", "Asha Rao");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitUntil(() -> home.homeFragment.progressBar.getVisibility() == View.GONE);
        BottomNavigationView nav = home.findViewById(R.id.main_bottom_nav_view);
        nav.setSelectedItemId(R.id.navigation_movies);
        waitUntil(() -> home.moviesFragment.progressBar != null && home.moviesFragment.progressBar.getVisibility() == View.GONE);
        nav.setSelectedItemId(R.id.navigation_soon);
        waitUntil(() -> home.soonFragment.progressBar != null && home.soonFragment.progressBar.getVisibility() == View.GONE);
        int sent = requests.get();
        runFor(300);
        assertEquals(sent, requests.get());
    }

    private void assertNoStream(String message) {
        // Dismissing at the end matters: otherwise the next call's wait would pass at once on this
        // dialog still showing.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(message, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dataBinding)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        // No started activity means the tap opened no player.
        assertNull(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Logs in, opens Home and picks a bottom tab; returns its list once the stand-in's answer shows. */
    private static RecyclerView openTab(int item) {
        logIn("1001", "Asha Rao");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.main_bottom_nav_view)).setSelectedItemId(item);
        // Idling the main looper runs the tab switch's posted work before the list is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // Both tabs are read through this one id, the list of whichever tab is shown.
        RecyclerView list = home.findViewById(R.id.rv_home);
        waitUntil(() -> list.getAdapter() != null && row(list, 0) != null);
        return list;
    }

    private static String text(RecyclerView list, int position, int id) {
        View row = row(list, position);
        // Returning null for a row not yet laid out lets waitUntil callers poll without a
        // NullPointerException.
        return row == null ? null : ((TextView) row.findViewById(id)).getText().toString();
    }
}
