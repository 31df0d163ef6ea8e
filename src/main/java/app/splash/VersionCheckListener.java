/*
 * Compares the installed versionCode with the version in each element of the server's JSON array:
 * an equal or newer install continues through openNextScreen, an older one gets an update dialog.
 * A reply that is not a JSON array, or an element without version, also continues.
 */
package app.splash;

import android.util.Log;

import com.android.volley.Response;

import vallabex.world.com.SplashActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VersionCheckListener implements Response.Listener<String> {
    public final SplashActivity splashActivity;
    public VersionCheckListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onResponse(String response)
    {
        Log.d("JSONOBJSTC", response);
        try
        {
            JSONArray array = new JSONArray(response);
            for (int i = 0; i < array.length(); i++)
            {
                JSONObject object   = array.getJSONObject(i);
                // version arrives as a string: "13" becomes 13, and with versionCode 12 the dialog
                // is shown; non-numeric text throws NumberFormatException, which is not a
                // JSONException.
                int serverVersion   = Integer.parseInt(object.getString("version"));
                // Installed version is current: continue, otherwise ask the user to update
                if (splashActivity.versionCode >= serverVersion)
                {
                    splashActivity.openNextScreen();
                }
                else
                {
                    splashActivity.showUpdateDialog(splashActivity,
                            "To enjoy our newest features tap the update button below", "UPDATE NOW");
                }
            }
        }
        catch (JSONException e)
        {
            splashActivity.openNextScreen();
        }
    }
}
