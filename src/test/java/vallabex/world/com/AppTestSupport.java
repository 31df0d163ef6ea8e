package vallabex.world.com;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.api.StatusPrefs;
import com.sun.net.httpserver.HttpServer;
import portal.PortalStub;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * Starts the backend stand-in for each test and points the app at it; waits on the main looper.
 */
public abstract class AppTestSupport {
    protected PortalStub stub;
    private HttpServer refusing;

    @Before
    public void startStub() throws Exception {
        stub = PortalStub.start();
        System.setProperty("portal.origin", stub.origin());
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void stopStub() {
        System.clearProperty("portal.origin");
        stub.stop();
        if (refusing != null) {
            refusing.stop(0);
        }
    }

    /** Points the app at a server that refuses every request (403), and returns its count of them. */
    protected AtomicInteger refusingServer() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        refusing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        refusing.createContext("/", exchange -> {
            requests.incrementAndGet();
            exchange.getRequestBody().readAllBytes();
            exchange.sendResponseHeaders(403, 2);
            exchange.getResponseBody().write("[]".getBytes());
            exchange.close();
        });
        refusing.start();
        System.setProperty("portal.origin", "http://127.0.0.1:" + refusing.getAddress().getPort());
        return requests;
    }

    /** Restarts the stand-in on the seed data plus these records. */
    protected void reseed(String... records) throws Exception {
        stub.stop();
        List<String> lines = new ArrayList<>(Files.readAllLines(Paths.get(PortalStub.SEED)));
        lines.addAll(Arrays.asList(records));
        Path seed = Files.createTempFile("seed", ".txt");
        Files.write(seed, lines);
        stub = PortalStub.start(seed);
        System.setProperty("portal.origin", stub.origin());
    }

    /** Runs the main looper until the condition holds (the stand-in's answer has arrived). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper for this long, so that answers still on their way arrive. */
    public static void runFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    /** Waits for the next activity the app starts, and returns its intent. */
    public static Intent nextStarted() {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    public static StatusPrefs prefs() {
        return new StatusPrefs(RuntimeEnvironment.getApplication());
    }

    /** Stores a logged-in user in the prefs, as LoginResponseListener does. */
    public static void logIn(String userId, String name) {
        StatusPrefs prefs = prefs();
        android.content.res.Resources res = RuntimeEnvironment.getApplication().getResources();
        prefs.writeString(res.getString(R.string.pref_login), "true");
        prefs.writeString(res.getString(R.string.pref_userID), userId);
        prefs.writeString(res.getString(R.string.pref_name), name);
        prefs.writeString(res.getString(R.string.pref_image), "");
    }

    /** Logs in as login does, with the photo URL the login answer carries (the screens load it). */
    protected void logInAs(String userId, String name) {
        logIn(userId, name);
        prefs().writeString(RuntimeEnvironment.getApplication().getString(R.string.pref_image), stub.origin() + "/media/u" + userId + ".png");
    }

    /** Waits for the row at this position of the list, laid out on a tall screen. */
    public static View row(RecyclerView list, int position) {
        View[] found = new View[1];
        waitUntil(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            return (found[0] = holder == null ? null : holder.itemView) != null;
        });
        return found[0];
    }

    /** The first text view under this view that shows the text, or null. */
    public static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
