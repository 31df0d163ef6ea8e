/*
 * Volley string request for the language list whose form body carries the stored security id and
 * token. For a POST or PUT, Volley calls getParams when it builds the body, so both values are
 * read from prefHelper at send time, not at construction.
 */
package app.screens;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import vallabex.world.com.R;
import vallabex.world.com.activity.ChangeLanguageActivity;

import java.util.HashMap;
import java.util.Map;

public class LanguageRequest extends StringRequest
{
    public final ChangeLanguageActivity languageActivity;

    public LanguageRequest(ChangeLanguageActivity languageActivity,int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener)
    {
        super(method, url,listener,errorListener);
        this.languageActivity = languageActivity;
    }


    @Override
    public Map<String, String> getParams()
    {
        Map<String,String> params = new HashMap<String,String>();
        // The security_id resource text is both the parameter name and the preferences key whose
        // stored value is sent.
        params.put(languageActivity.getResources().getString(R.string.security_id),languageActivity.prefHelper.readString(languageActivity.getResources().getString(R.string.security_id)));
        params.put(languageActivity.getResources().getString(R.string.security_token),languageActivity.prefHelper.readString(languageActivity.getResources().getString(R.string.security_token)));
        return params;
    }

}
