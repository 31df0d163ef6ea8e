/*
 * Volley success callback for a ChangeLanguageActivity request: any reply that parses as a JSON
 * array opens HomeActivity in a fresh task, and any other reply leaves the current screen as it
 * is.
 */
package app.screens;

import android.content.Intent;
import android.util.Log;

import com.android.volley.Response;

import vallabex.world.com.activity.ChangeLanguageActivity;
import vallabex.world.com.activity.home.HomeActivity;

import org.json.JSONArray;
import org.json.JSONException;

public class HomeRedirectListener implements Response.Listener<String>
{
    public final ChangeLanguageActivity languageActivity;

    public HomeRedirectListener(ChangeLanguageActivity languageActivity)
    {
        this.languageActivity = languageActivity;
    }

    @Override
    public void onResponse(String response)
    {
        Log.d("JSONOBJSTC",response.toString());

        try
        {
            // Parsing only decides whether the redirect happens; the array's contents are not
            // read.
            JSONArray array = new JSONArray(response);
            Intent intent = new Intent(languageActivity,HomeActivity.class);
            // CLEAR_TASK with NEW_TASK removes the existing activities, so Back cannot return to
            // the language screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
            languageActivity.startActivity(intent);
        }
        catch (JSONException e)
        {

        }
    }
}
