package app.screens;

import android.view.View;

import c.a.b.p;
import c.a.b.u;

import vallabex.world.com.activity.ChangeLanguageActivity;

public class LanguageErrorListener implements p.a 
{
    public final ChangeLanguageActivity languageActivity;

    public LanguageErrorListener(ChangeLanguageActivity languageActivity)
    {
        this.languageActivity = languageActivity;
    }

    /**
     * On a failed request the spinner is only hidden, and the list stays as it was.
     */
    @Override
    public void a(u error) {
        languageActivity.progressLayout.setVisibility(View.GONE);
    }
}
