/*
 * Error callback for the channels request: on any Volley failure it hides the ChannelsFragment
 * progress bar, leaving the list and its adapter untouched.
 */
package app.home.content;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ChannelsErrorListener implements Response.ErrorListener {
    public final ChannelsFragment fragment;

    public ChannelsErrorListener(ChannelsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.progressBar.setVisibility(View.GONE);
    }
}
