package app.screens;

import c.a.b.r;
import c.a.b.u;

import vallabex.world.com.activity.LoginActivity;

/**
 * Both getters return a fixed 50000, the activity is not kept, and b ignores its error.
 */
public class LoginRetryPolicy implements r {
    public LoginRetryPolicy(LoginActivity loginActivity) {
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
