/*
 * On any Volley error for the send-money request, puts the password screen back into its ready
 * state: the send button shows again and the progress bar hides, so the user can try again.
 */
package app.activity.callbacks;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import vallabex.world.com.activity.more.ActivityInsertPassword;

public class SendMoneyErrorListener implements Response.ErrorListener {
    public final ActivityInsertPassword activity;

    public SendMoneyErrorListener(ActivityInsertPassword activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.sendButton.setVisibility(View.VISIBLE);
        activity.progressBar.setVisibility(View.GONE);
    }
}
