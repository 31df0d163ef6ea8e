/*
 * Drives the player screen under Robolectric and checks how a playback position is read from and
 * written to preferences under a key made of id, type and user ID joined by underscores, and how
 * it is also sent to the server. Each test logs a user in, builds the activity from the intent
 * helper, moves the player, then leaves the screen by back or the close button. The last test
 * follows the wake lock through the pause/stop and restart/resume lifecycle steps.
 */
package vallabex.world.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import vallabex.world.com.activity.home.PlayerActivity;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest extends AppTestSupport {

    @Test
    public void resumesTheSavedPositionAndSavesTheNewOneOnBack() {
        logIn("1001", "Asha Rao");
        // Key "14_normal_1001" is id 14, type normal and user 1001; the stored 125000 ms must come
        // back as the start position.
        prefs().writeString("14_normal_1001", "125000");
        PlayerActivity player = open(stub.origin() + "/media/v14.mp4", "14", "normal");
        assertEquals("Iron Road", ((TextView) player.findViewById(R.id.title_template)).getText().toString());
        assertEquals(125000, player.player.getCurrentPosition());

        player.player.seekTo(200000);
        player.onBackPressed();
        assertTrue(player.isFinishing());
        assertEquals("200000", prefs().readString("14_normal_1001"));
        // The server save happens asynchronously, so the test polls for it instead of asserting at
        // once.
        waitUntil(() -> stub.savedTime("1001", "14").equals("200000"));
    }

    @Test
    public void closeSavesAnEpisodeAtTheStandIn() {
        logIn("1001", "Asha Rao");
        PlayerActivity player = open(stub.origin() + "/media/v102.mp4", "102", "series");
        assertEquals(0, player.player.getCurrentPosition());
        player.player.seekTo(42000);
        player.findViewById(R.id.bt_close).performClick();
        assertTrue(player.isFinishing());
        assertEquals("42000", prefs().readString("102_series_1001"));
        waitUntil(() -> stub.savedTime("1001", "102").equals("42000"));
    }

    @Test
    public void unreadablePositionStartsAtZeroAndNoUrlOpensEmpty() {
        logIn("1001", "Asha Rao");
        // A stored value that does not parse as a number must fall back to position 0, and back
        // then writes "0" over it.
        prefs().writeString("14_movie_1001", "later");
        PlayerActivity player = open(stub.origin() + "/media/v14.mp4", "14", "movie");
        assertEquals(0, player.player.getCurrentPosition());
        assertEquals(1, player.player.getMediaItemCount());
        player.onBackPressed();
        assertEquals("0", prefs().readString("14_movie_1001"));

        // A null url leaves the player with no media item, yet back still finishes the screen and
        // stores 0 for id 13.
        PlayerActivity empty = open(null, "13", "movie");
        assertEquals(0, empty.player.getMediaItemCount());
        empty.onBackPressed();
        assertTrue(empty.isFinishing());
        assertEquals("0", prefs().readString("13_movie_1001"));
    }

    @Test
    public void theScreenIsKeptOnOnlyWhileThePlayerIsShown() {
        logIn("1001", "Asha Rao");
        ActivityController<PlayerActivity> shown = Robolectric.buildActivity(PlayerActivity.class, intent(stub.origin() + "/media/v14.mp4", "14", "normal")).setup();
        assertTrue(shown.get().wakeLock.isHeld());
        // Pausing and stopping must release the lock; restarting and resuming must take it again.
        shown.pause().stop();
        assertFalse(shown.get().wakeLock.isHeld());
        shown.restart().start().resume();
        assertTrue(shown.get().wakeLock.isHeld());
    }

    /**
     * setup() runs create, start and resume, so the returned activity is already on screen with
     * its player prepared.
     */
    private static PlayerActivity open(String url, String id, String type) {
        return Robolectric.buildActivity(PlayerActivity.class, intent(url, id, type)).setup().get();
    }

    private static Intent intent(String url, String id, String type) {
        // The title is fixed to "Iron Road", which the first test reads back from the title view.
        return new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                .putExtra("url", url).putExtra("id", id).putExtra("title", "Iron Road").putExtra("type", type);
    }
}
