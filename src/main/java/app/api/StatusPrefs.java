/*
 * Wraps one private preferences file named status_app, with one editor created in the constructor
 * and reused by every write.
 */
package app.api;

import android.content.Context;
import android.content.SharedPreferences;

public class StatusPrefs {

    public Context context;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public int retries = 0;

    public StatusPrefs(Context context)
    {
        this.context =  context;
        prefs =  context.getSharedPreferences (
                "status_app" ,
                Context.MODE_PRIVATE
        );
        editor =  prefs.edit ();
    }

    public String readString(String key)
    {
        // An absent key yields an empty string rather than null.
        if(prefs.contains (key))
        {
            return prefs.getString (key , null);
        }
        else
        {
            return "";
        }
    }

    public void  writeString(String key , String  value)
    {
        editor.putString (key , value);
        // commit writes synchronously and its success result is discarded.
        editor.commit ();
    }

}
