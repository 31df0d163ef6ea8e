package app.activity.callbacks;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import vallabex.world.com.activity.more.HitsActivity;

/**
 * Hides the progress bar and toasts the user id with the error. The " 2 >" tag sets it apart from
 * the " 1 >" toast in HitsPaymentLinkListener.
 */
public class HitsFailureListener implements Response.ErrorListener {
    public final HitsActivity activity;
    public final ProgressBar progressBar;

    public HitsFailureListener(HitsActivity hitsActivity, ProgressBar progressBar) {
        this.activity = hitsActivity;
        this.progressBar = progressBar;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        progressBar.setVisibility(View.GONE);
        Toast.makeText(activity, activity.userId + " 2 >" + error.toString(), Toast.LENGTH_SHORT).show();
    }
}
