package app.screens;

import c.a.b.p;
import c.a.b.u;

import vallabex.world.com.activity.ChangeLanguageActivity;

/**
 * Failures are dropped silently and the user stays on the current screen.
 */
public class IgnoreErrorListener implements p.a {


    public IgnoreErrorListener(ChangeLanguageActivity languageActivity)
    {
    }

    @Override
    public void a(u error) {

    }
}
