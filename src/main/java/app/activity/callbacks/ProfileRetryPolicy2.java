package app.activity.callbacks;

import c.a.b.r;
import c.a.b.u;

import vallabex.world.com.activity.more.ProfileActivity;

/**
 * Fixed values: a and c return 50000, b ignores errors, and the activity argument is unused.
 */
public class ProfileRetryPolicy2 implements r {
    public ProfileRetryPolicy2(ProfileActivity profileActivity) {
    }

    @Override
    public int a() {
        return 50000;
    }

    @Override
    public int c() {
        return 50000;
    }

    @Override
    public void b(u error) {
    }
}
