/*
 * Restores the password screen after a failed Volley request by showing sendButton again and
 * hiding progressBar, so another attempt can be made; the error itself is neither shown nor
 * logged.
 */
package app.activity.callbacks;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import vallabex.world.com.activity.more.ActivityInsertPassword;

public class InsertPasswordErrorListener implements Response.ErrorListener {

    public final ActivityInsertPassword activity;

    public InsertPasswordErrorListener(ActivityInsertPassword activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.sendButton.setVisibility(View.VISIBLE);
        activity.progressBar.setVisibility(View.GONE);
    }
}
