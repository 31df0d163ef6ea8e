/*
 * Volley error listener that discards every failure; the activity argument is not kept, so a
 * failed request changes nothing on screen.
 */
package app.screens;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import vallabex.world.com.activity.ChangeLanguageActivity;

public class IgnoreErrorListener implements Response.ErrorListener {


    public IgnoreErrorListener(ChangeLanguageActivity languageActivity)
    {
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
