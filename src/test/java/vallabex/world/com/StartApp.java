/*
 * Walks the app screen by screen from the splash: after each activity is built and captured, the
 * main looper is idled and the next started intent inside this package is built as the following
 * activity. The walk ends once eight seconds pass with no new screen in the package. show lets
 * each screen settle, draws its decor view into a bitmap and writes it as a PNG numbered in order.
 * The qualifiers fix a 360 by 640 dp xhdpi screen, and native graphics mode makes the drawing
 * real.
 */
package vallabex.world.com;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as Android would: the backend stand-in runs, the launcher activity is shown, and
 * every activity the app starts is built and shown in turn. Each screen is printed by name and
 * saved as a PNG under target/screens/. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTestSupport {

    @Test
    public void start() throws Exception {
        int count = 0;
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(activity, ++count);
        // Each new screen pushes the deadline out again by eight seconds.
        long quietUntil = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < quietUntil) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Intents with no component or for another package are dropped without being built.
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(type, next).setup().get();
                show(activity, ++count);
                quietUntil = System.currentTimeMillis() + 8000;
            }
            // The sleep lets background threads, such as network replies, post work to the main
            // looper between idles.
            Thread.sleep(50);
        }
    }

    private static void show(Activity activity, int count) throws Exception {
        // Twenty rounds of idling with 50 ms pauses give about a second for asynchronous loads to
        // reach the screen.
        for (int i = 0; i < 20; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        String name = activity.getClass().getSimpleName();
        View root = activity.getWindow().getDecorView();
        // Math.max(1, ...) keeps createBitmap from being given a zero width or height when the
        // view has not been laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // %02d pads the count, so "01-SplashActivity.png" sorts ahead of the later screens.
        File file = new File(dir, String.format("%02d-%s.png", count, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + name + " -> " + file.getPath());
    }
}
