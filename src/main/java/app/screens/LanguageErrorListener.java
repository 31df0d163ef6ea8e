/*
 * On a failed ChangeLanguageActivity request, hides that activity's progress layout so the loading
 * indicator goes away; the error itself is neither logged nor shown.
 */
package app.screens;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import vallabex.world.com.activity.ChangeLanguageActivity;

public class LanguageErrorListener implements Response.ErrorListener 
{
    public final ChangeLanguageActivity languageActivity;

    public LanguageErrorListener(ChangeLanguageActivity languageActivity)
    {
        this.languageActivity = languageActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        languageActivity.progressLayout.setVisibility(View.GONE);
    }
}
