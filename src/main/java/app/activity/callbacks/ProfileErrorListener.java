/*
 * On a Volley error it hides the ProfileActivity progress bar so the screen stops showing work in
 * progress; the error itself is not reported.
 */
package app.activity.callbacks;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import vallabex.world.com.activity.more.ProfileActivity;

public class ProfileErrorListener implements Response.ErrorListener {
    public final ProfileActivity activity;

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressBar.setVisibility(View.GONE);
    }

    public ProfileErrorListener(ProfileActivity activity) {
        this.activity = activity;
    }
}
