package app.ui.listeners;

import vallabex.world.com.activity.home.ViewAllActivity;

public class ViewAllRetryPolicy implements c.a.b.r {
    public ViewAllRetryPolicy(ViewAllActivity activity) {

    }

    @Override
    public int a() {
        // Fixed policy: a() and c() both return 50000, and b() ignores the error.
        return 50000;
    }

    @Override
    public int c() {
        return 50000;
    }

    @Override
    public void b(c.a.b.u volleyError) {

    }
}
