/*
 * Handles the language-list reply: each element of the JSON array becomes a KeyValue of id and
 * name, appended to the activity's languages list, and the list view gets an adapter over that
 * list. The progress layout is hidden before parsing, so it disappears on success and on parse
 * failure alike.
 */
package app.screens;

import android.util.Log;
import android.view.View;

import app.home.adapter.LanguageAdapter;
import app.hits.model.KeyValue;

import com.android.volley.Response;

import vallabex.world.com.activity.ChangeLanguageActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LanguageListResponseListener implements Response.Listener<String> {
    public final ChangeLanguageActivity languageActivity;

    public LanguageListResponseListener(ChangeLanguageActivity languageActivity)
    {
        this.languageActivity = languageActivity;
    }

    @Override
    public void onResponse(String response)
    {
        Log.d("JSONOBJSTC",response.toString());
        try
        {

            languageActivity.progressLayout.setVisibility(View.GONE);
            JSONArray array = new JSONArray(response);
            for (int i=0; i<array.length();i++)
            {
                JSONObject object = array.getJSONObject(i);
                KeyValue value = new KeyValue(object.getString("hits_language_id"),
                        object.getString("hits_language_name"));
                languageActivity.languages.add(value);
                // A new adapter is built and attached on every iteration, so three entries create
                // three adapters and only the last stays on the list.
                languageActivity.languageAdapter = new LanguageAdapter(languageActivity,languageActivity.languages);
                languageActivity.languageList.setAdapter(languageActivity.languageAdapter);
            }
        } catch (JSONException e) {
            languageActivity.progressLayout.setVisibility(View.GONE);
        }
        finally {
            // Runs even after a JSONException; if the array was empty or the first item failed,
            // languageAdapter still holds whatever it held before this call.
            languageActivity.languageAdapter.listener = new LanguageListListener(this);
        }
    }
}
