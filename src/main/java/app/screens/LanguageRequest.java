package app.screens;

import c.a.b.p;
import c.a.b.w.h_2;

import vallabex.world.com.R;
import vallabex.world.com.activity.ChangeLanguageActivity;

import java.util.HashMap;
import java.util.Map;

public class LanguageRequest extends h_2
{
    public final ChangeLanguageActivity languageActivity;

    public LanguageRequest(ChangeLanguageActivity languageActivity,int method, String url, p.b_2 listener, p.a errorListener)
    {
        super(method, url,listener,errorListener);
        this.languageActivity = languageActivity;
    }


    /**
     * Sends just the stored id and token, each read from preferences under the same resource
     * string used as its outgoing key.
     */
    @Override
    public Map<String, String> g()
    {
        Map<String,String> MyData = new HashMap<String,String>();
        MyData.put(languageActivity.getResources().getString(R.string.security_id),languageActivity.prefHelper.getString(languageActivity.getResources().getString(R.string.security_id)));
        MyData.put(languageActivity.getResources().getString(R.string.security_token),languageActivity.prefHelper.getString(languageActivity.getResources().getString(R.string.security_token)));
        return MyData;
    }

}
