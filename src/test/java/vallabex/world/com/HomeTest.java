/*
 * Checks the home feed and the screens it leads to: section rows, the banner with its
 * self-advancing slider, indicator dots and replaceable timer, banner taps for playable and
 * YouTube slides, view-all lists and their column counts, choosing a language, the share and rate
 * sheet, and the CircleIndicator widget on its own. Most tests log user 1001 in and open home
 * through openHome, which waits for the asynchronous feed to render, then find views by their
 * displayed text. Activities started by taps are read back as intents with nextStarted, and some
 * are then built from those intents to check the next screen.
 */
package vallabex.world.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.hits.model.VideoEntry;
import app.home.adapter.HomeSliderAdapter;
import app.home.adapter.MovieAdapter;
import app.home.adapter.MovieDetailAdapter;
import app.indicator.CircleIndicator;
import vallabex.world.com.activity.ChangeLanguageActivity;
import vallabex.world.com.activity.home.HomeActivity;
import vallabex.world.com.activity.home.PlayerActivity;
import vallabex.world.com.activity.home.VideoDetailsActivity;
import vallabex.world.com.activity.home.ViewAllActivity;

import me.relex.circleindicator.CircleIndicator2;

import java.util.Timer;
import java.util.TimerTask;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTestSupport {

    @Test
    public void homeFeedShowsBannerAndSections() {
        logIn("1001", "Asha Rao");
        // The language saved in prefs before home starts is the one its header shows.
        prefs().writeString("language", "Hindi");
        HomeActivity home = openHome();
        assertEquals("Hindi", home.languageText.getText().toString());
        View root = home.getWindow().getDecorView();
        for (String title : new String[]{"Continue Watching", "My List", "Trending Now", "Action Movies", "Web Series",
                "Iron Road", "Last Stand", "The Quiet House", "City Lights", "Harbour Lights"}) {
            // Passing the title as the assertion message names the missing section on failure.
            assertNotNull(title, find(root, title));
        }
        assertNull(find(root, "Regional Channels"));
        // The Continue Watching row hides its view-all link.
        assertEquals(View.GONE, row(home, "Continue Watching").findViewById(R.id.viewALL).getVisibility());
        // The row that held Continue Watching shows "view all" again when another section is bound to it.
        RecyclerView sections = home.findViewById(R.id.rv_featured);
        // Binding position 1 into that same holder stands in for recycling without needing to
        // scroll.
        RecyclerView.ViewHolder recycled = sections.findContainingViewHolder(find(root, "Continue Watching"));
        home.homeFragment.adapter.sectionAdapter.onBindViewHolder(recycled, 1);
        assertEquals("My List", ((TextView) recycled.itemView.findViewById(R.id.catName)).getText().toString());
        assertEquals(View.VISIBLE, recycled.itemView.findViewById(R.id.viewALL).getVisibility());

        HomeSliderAdapter slider = home.homeFragment.adapter;
        // Two slides give two dots, and the larger scale marks the selected dot.
        assertEquals(2, slider.sliderAdapter.getItemCount());
        CircleIndicator2 dots = home.findViewById(R.id.indicator);
        assertEquals(2, dots.getChildCount());
        assertTrue(dots.getChildAt(0).getScaleX() > dots.getChildAt(1).getScaleX());
        // The banner moves on by itself every 3 s, and the dots follow it.
        waitUntil(() -> slider.currentPage == 1 && dots.getChildAt(1).getScaleX() > dots.getChildAt(0).getScaleX());

        // Binding the banner again replaces its timer, and the old one stops.
        Timer first = slider.timer;
        // Creating a holder against the top list and binding slide 0 is enough to make the adapter
        // start a new timer.
        RecyclerView top = home.homeFragment.recyclerView;
        slider.onBindViewHolder(slider.onCreateViewHolder(top, 0), 0);
        assertNotSame(first, slider.timer);
        // Timer.schedule throws IllegalStateException once the timer is cancelled, so reaching
        // fail means the old timer still accepts tasks.
        try {
            first.schedule(new TimerTask() {
                @Override
                public void run() {
                }
            }, 1);
            fail("the replaced timer still runs");
        } catch (IllegalStateException cancelled) {
            // a cancelled timer takes no more tasks
        }
    }

    @Test
    public void bannerPlaysItsVideo() {
        // Tapping slide 0 starts PlayerActivity with the banner's media url under the stub's
        // origin and type slider.
        logIn("1001", "Asha Rao");
        HomeActivity home = openHome();
        ((RecyclerView) home.findViewById(R.id.rv_slider)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rootLayout).performClick();
        Intent play = nextStarted();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(stub.origin() + "/media/v11.mp4", play.getStringExtra("url"));
        assertEquals("slider", play.getStringExtra("type"));
    }

    @Test
    public void youtubeBannerHasNoStream() throws Exception {
        // reseed adds one more banner, making three slides; the third has the play button that
        // shows the no-stream dialog and starts nothing.
        reseed("slider|17");
        logIn("1001", "Asha Rao");
        HomeActivity home = openHome();
        RecyclerView slides = home.findViewById(R.id.rv_slider);
        assertEquals(3, slides.getAdapter().getItemCount());
        // Scrolling first lays out position 2, whose holder is null until then.
        slides.scrollToPosition(2);
        waitUntil(() -> slides.findViewHolderForAdapterPosition(2) != null);
        slides.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.btnPlay).performClick();
        assertEquals("No Stream Available For Slider Video, Check Later.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dataBinding)).getText().toString());
        // No started activity means no player was opened for this slide.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void viewAllShowsASectionAndOpensATitle() {
        logIn("1001", "Asha Rao");
        HomeActivity home = openHome();
        ViewAllActivity myList = viewAll(home, "My List");
        assertEquals("My List", myList.getSupportActionBar().getTitle().toString());
        assertEquals(3, myList.layoutManager.getSpanCount());
        assertTrue(myList.recyclerView.getAdapter() instanceof MovieAdapter);
        assertNotNull(find(myList.recyclerView, "Last Stand"));
        assertNotNull(find(myList.recyclerView, "The Quiet House"));

        ViewAllActivity trending = viewAll(home, "Trending Now");
        assertEquals(2, trending.layoutManager.getSpanCount());
        assertTrue(trending.recyclerView.getAdapter() instanceof MovieDetailAdapter);
        assertEquals(2, trending.recyclerView.getAdapter().getItemCount());
        assertNotNull(find(trending.recyclerView, "Ocean Calling"));

        ViewAllActivity series = viewAll(home, "Web Series");
        assertEquals(3, series.layoutManager.getSpanCount());
        assertNotNull(find(series.recyclerView, "Harbour Lights"));
        series.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rootLayout).performClick();
        Intent detail = nextStarted();
        assertEquals(VideoDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // Row 1 of Web Series is the entry with id 6, handed over whole as the serializable extra
        // named object.
        assertEquals(Integer.valueOf(6), ((VideoEntry) detail.getSerializableExtra("object")).id);
    }

    @Test
    public void viewAllColumnsComeFromDisplay() {
        logIn("1001", "Asha Rao");
        // A null display is put as a null String extra, so the activity reads display as absent.
        for (String display : new String[]{null, "1"}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewAllActivity.class)
                    .putExtra("id", "3").putExtra("title", "Action Movies").putExtra("type", "Videos").putExtra("display", display);
            ViewAllActivity all = Robolectric.buildActivity(ViewAllActivity.class, intent).setup().get();
            assertEquals(3, all.layoutManager.getSpanCount());
            waitUntil(() -> all.recyclerView.getAdapter() != null);
            assertEquals(3, all.recyclerView.getAdapter().getItemCount());
        }
    }

    @Test
    public void choosingALanguageReopensHomeWithIt() {
        logIn("1001", "Asha Rao");
        Robolectric.buildActivity(HomeActivity.class).setup().get().languageText.performClick();
        Intent choose = nextStarted();
        assertEquals(ChangeLanguageActivity.class.getName(), choose.getComponent().getClassName());
        ChangeLanguageActivity languages = Robolectric.buildActivity(ChangeLanguageActivity.class, choose).setup().get();
        // Four languages load with All first; choosing English restarts HomeActivity and the stub
        // stores language 2 for user 1001.
        waitUntil(() -> languages.languageAdapter != null && languages.languageAdapter.getItemCount() == 4);
        assertEquals("All", languages.languages.get(0).value);
        View root = languages.getWindow().getDecorView();
        waitUntil(() -> find(root, "English") != null);
        find(root, "English").performClick();
        Intent next = nextStarted();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", stub.language("1001"));

        // Home built from the returned intent shows English and a different feed: Ocean Calling
        // appears and City Lights does not.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        assertEquals("English", home.languageText.getText().toString());
        waitUntil(() -> find(home.getWindow().getDecorView(), "Trending Now") != null);
        assertNotNull(find(home.getWindow().getDecorView(), "Ocean Calling"));
        assertNull(find(home.getWindow().getDecorView(), "City Lights"));
    }

    @Test
    public void shareAndRateOpenTheStoreLink() {
        logIn("1001", "Asha Rao");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Share and rate must both point at the app's own store page, built from its package name.
        String link = "play.google.com/store/apps/details?id=" + home.getPackageName();

        // Selecting the browse item opens sheetDialog rather than switching to a page.
        home.bottomNav.setSelectedItemId(R.id.navigation_browse);
        home.sheetDialog.findViewById(R.id.share).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text must end with the http form of the link after a space.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(" http://" + link));

        // Selecting browse again must leave the sheet showing so the rate tap can follow.
        home.bottomNav.setSelectedItemId(R.id.navigation_browse);
        assertTrue(home.sheetDialog.isShowing());
        android.app.Dialog sheet = home.sheetDialog;
        sheet.findViewById(R.id.rate).performClick();
        Intent rate = nextStarted();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("http://" + link, rate.getDataString());
        // Rate closes the sheet after starting its view intent.
        assertFalse(sheet.isShowing());
    }

    @Test
    public void circleIndicatorShowsOneDotPerPageAndMovesTheSelection() {
        FrameLayout layout = new FrameLayout(RuntimeEnvironment.getApplication());
        CircleIndicator dots = new CircleIndicator(RuntimeEnvironment.getApplication(), null);
        layout.addView(dots);
        dots.updateIndicators(4, 0);
        assertEquals(4, dots.getChildCount());
        assertEquals(0, dots.currentPosition);
        assertTrue(dots.getChildAt(0).getScaleX() > dots.getChildAt(1).getScaleX());

        dots.updateIndicators(3, 2);
        assertEquals(3, dots.getChildCount());
        assertEquals(2, dots.currentPosition);
        assertTrue(dots.getChildAt(2).getScaleX() > dots.getChildAt(0).getScaleX());
        assertEquals(dots.getChildAt(0).getScaleX(), dots.getChildAt(1).getScaleX(), 0f);
    }

    /** Opens home for the logged-in user and waits until the feed is shown. */
    private static HomeActivity openHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The wait needs both adapters set and the Web Series title rendered before tests look
        // rows up by text.
        waitUntil(() -> home.homeFragment.adapter != null && home.homeFragment.adapter.sliderAdapter != null
                && find(home.getWindow().getDecorView(), "Web Series") != null);
        return home;
    }

    /** The home section row whose title is this. */
    private static View row(HomeActivity home, String title) {
        // The title view's direct parent is taken as the row, so the title must sit beside viewALL
        // in the same parent.
        return (View) find(home.getWindow().getDecorView(), title).getParent();
    }

    /** Taps the section's "view all" link and opens the screen it starts, waiting for its items. */
    private static ViewAllActivity viewAll(HomeActivity home, String title) {
        row(home, title).findViewById(R.id.viewALL).performClick();
        Intent intent = nextStarted();
        assertEquals(ViewAllActivity.class.getName(), intent.getComponent().getClassName());
        ViewAllActivity all = Robolectric.buildActivity(ViewAllActivity.class, intent).setup().get();
        // A child count above zero means items are laid out, and by then the progress bar must no
        // longer be visible.
        waitUntil(() -> all.recyclerView.getAdapter() != null && all.recyclerView.getChildCount() > 0);
        assertNotEquals(View.VISIBLE, all.progressBar.getVisibility());
        return all;
    }

}
