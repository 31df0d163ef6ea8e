/*
 * Bridges an UpcomingAdapter back to the ChannelsResponseListener that built it, by holding that
 * listener as a final field.
 */
package app.home.content;

import app.home.adapter.UpcomingAdapter;

public class ChannelListener implements UpcomingAdapter.UpcomingListener {
    public final ChannelsResponseListener responseListener;

    public ChannelListener(ChannelsResponseListener responseListener) {
        this.responseListener = responseListener;
    }
}
