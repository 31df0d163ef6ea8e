/*
 * Error callback for the home screen request: any Volley failure hides the HomeFragment progress
 * bar and changes nothing else.
 */
package app.home.content;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import vallabex.world.com.activity.home.fragment.HomeFragment;

public class HideProgressErrorListener implements Response.ErrorListener {
    public final HomeFragment fragment;

    public HideProgressErrorListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.progressBar.setVisibility(View.GONE);
    }
}
