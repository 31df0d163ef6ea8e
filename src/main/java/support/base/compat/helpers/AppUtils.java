package support.base.compat.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

import vallabex.world.com.activity.ActivityWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Static helpers shared by the screens.
 */
public final class AppUtils {
    private AppUtils() {}

    /**
     * A new Volley queue. When the system property "portal.origin" is set, every request goes to
     * that origin (scheme, host and port) instead of the one in its URL.
     */
    public static RequestQueue newRequestQueue(Context context) {
        final String origin = System.getProperty("portal.origin");
        if (origin == null || origin.isEmpty()) {
            return Volley.newRequestQueue(context);
        }
        return Volley.newRequestQueue(context, new HurlStack(new HurlStack.UrlRewriter() {
            @Override
            public String rewriteUrl(String url) {
                return url.replaceFirst("^https?://[^/]+", origin);
            }
        }));
    }

    public static void setBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, color));
        }
    }

    /** Dark status bar icons, for the light bar colour. */
    public static void setLightStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /** Runs the list's layout animation, if it has one, once its adapter is set. */
    public static void animateList(RecyclerView recyclerView, Context context) {
        recyclerView.scheduleLayoutAnimation();
    }

    /**
     * Opens the url in the in-app web view, with the title as the bar's subtitle. The flag, the
     * request code and the source are in the callers' form; the web view needs none of them.
     */
    public static void openWebView(Activity activity, String url, boolean flag, String title, int requestCode, String source) {
        Intent intent = new Intent(activity, ActivityWebView.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    /** A server date ("yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd") as "dd MMM yyyy"; else the text as given. */
    public static String formatDate(String date) {
        if (date == null) {
            return "";
        }
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat("dd MMM yyyy", Locale.US).format(new SimpleDateFormat(pattern, Locale.US).parse(date));
            } catch (ParseException ignored) {
            }
        }
        return date;
    }

    /** Copies the picked content into the cache folder, so that it can be read as a file. */
    public static File fileFromUri(Context context, Uri uri) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        File file = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis());
        saveToFile(in, file);
        return file;
    }

    /** Writes all the stream gives into the file, then closes the stream. */
    public static void saveToFile(InputStream in, File file) throws IOException {
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
