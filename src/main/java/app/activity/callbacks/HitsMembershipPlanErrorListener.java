/*
 * Handles a failed Volley request by doing nothing: no loader is hidden and the HitsActivity
 * argument is not kept.
 */
package app.activity.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import vallabex.world.com.activity.more.HitsActivity;

public class HitsMembershipPlanErrorListener implements Response.ErrorListener {
    public HitsMembershipPlanErrorListener(HitsActivity hitsActivity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
