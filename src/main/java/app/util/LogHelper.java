/*
 * Static helpers for inflating row layouts and for building or logging messages.
 */
package app.util;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Small helpers for list rows and log lines.
 */
public final class LogHelper {
    private LogHelper() {}

    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }

    /**
     * Returns a new builder on each call.
     */
    public static StringBuilder message(String text) {
        return new StringBuilder(text);
    }

    /**
     * Appends text to the caller's prefix in place, then logs it at info level under tag.
     */
    public static void info(String text, StringBuilder prefix, String tag) {
        prefix.append(text);
        Log.i(tag, prefix.toString());
    }
}
