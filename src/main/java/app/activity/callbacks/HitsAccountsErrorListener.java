/*
 * Handles a failed Volley request for a HitsActivity. It calls the activity's hideLoader, shows
 * its empty layout with the text "Unable to Connect", and makes the bottom navigation visible
 * again, so the user still has a way to leave the screen.
 */
package app.activity.callbacks;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import vallabex.world.com.activity.more.HitsActivity;

public class HitsAccountsErrorListener implements Response.ErrorListener {

    public final HitsActivity activity;

    public HitsAccountsErrorListener(final HitsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.hideLoader();
        activity.emptyLayout.setVisibility(View.VISIBLE);
        activity.messageText.setText("Unable to Connect");
        activity.bottomNavigation.setVisibility(View.VISIBLE);
    }
}
