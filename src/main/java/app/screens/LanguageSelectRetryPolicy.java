package app.screens;

import c.a.b.r;
import c.a.b.u;

import vallabex.world.com.activity.ChangeLanguageActivity;

/**
 * Both getters return a fixed 50000, the activity is not kept, and errors passed to b are ignored.
 */
public class LanguageSelectRetryPolicy implements r
{
    public LanguageSelectRetryPolicy(ChangeLanguageActivity languageActivity)
    {
    }

    @Override
    public void b(u error) {

    }
    @Override
    public int c() {
        return 50000;
    }

    @Override
    public int a() {
        return 50000;
    }
}
