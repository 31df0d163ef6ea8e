/*
 * Checks where the launch screen leads: to login with no one logged in, to home after logIn, to an
 * update dialog when the server reports a higher version, and to login when the server cannot be
 * reached.
 */
package vallabex.world.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import vallabex.world.com.activity.LoginActivity;
import vallabex.world.com.activity.home.HomeActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends AppTestSupport {

    @Test
    public void currentVersionOpensLoginOrHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself after starting the next screen.
        assertTrue(splash.isFinishing());

        logIn("1001", "Asha Rao");
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void newerServerVersionShowsUpdateDialog() {
        // 99 only has to exceed the app's own version so the update path is taken.
        stub.setVersion(99);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("UPDATE NOW", ((TextView) dialog.findViewById(R.id.txtBack)).getText().toString());
        // While the update dialog is shown, no next screen may be started.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void unreachableServerStillOpensNextScreen() {
        // With the server stopped the version check fails, yet the splash still moves on to login.
        stub.stop();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
