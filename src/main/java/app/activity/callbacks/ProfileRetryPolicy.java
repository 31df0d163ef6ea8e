package app.activity.callbacks;

import vallabex.world.com.activity.more.ProfileActivity;

/**
 * Returns 50000 from both a() and c(). b() ignores the error.
 */
public class ProfileRetryPolicy implements c.a.b.r {
    public ProfileRetryPolicy(ProfileActivity profileActivity) {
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
    public void b(c.a.b.u error) {
    }
}
