/*
 * Volley string request that reports the user's chosen language: its form body holds the stored
 * security id and token plus the user id and language id passed to the constructor. The two ids
 * are fixed when the request is built, while the credentials are read from prefHelper each time
 * getParams runs.
 */
package app.screens;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import vallabex.world.com.R;
import vallabex.world.com.activity.ChangeLanguageActivity;

import java.util.HashMap;
import java.util.Map;

public class LanguageSelectRequest extends StringRequest
{
    public final ChangeLanguageActivity languageActivity;
    public final String languageId;
    public final String userId;

    public LanguageSelectRequest(ChangeLanguageActivity languageActivity,int method,
                                 String url, Response.Listener<String> listener, Response.ErrorListener errorListener,String userId,String languageId)
    {
        super(method, url,listener,errorListener);
        this.languageActivity = languageActivity;
        this.userId = userId;
        this.languageId = languageId;
    }


    @Override
    public Map<String, String> getParams()
    {
        Map<String,String> params = new HashMap<String,String>();
        params.put(languageActivity.getResources().getString(R.string.security_id),languageActivity.prefHelper.readString(languageActivity.getResources().getString(R.string.security_id)));
        params.put(languageActivity.getResources().getString(R.string.security_token),languageActivity.prefHelper.readString(languageActivity.getResources().getString(R.string.security_token)));
        // Literal keys, unlike the two resource-based credential keys; hits_language_id matches
        // the field LanguageListResponseListener reads from each list entry.
        params.put("user_id",userId);
        params.put("hits_language_id",languageId);
        return params;
    }

}
