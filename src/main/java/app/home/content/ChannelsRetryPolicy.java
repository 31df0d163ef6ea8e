package app.home.content;

import c.a.b.u;

/**
 * Both getters return a fixed 50000, and error callbacks do nothing.
 */
public class ChannelsRetryPolicy implements c.a.b.r {
    public ChannelsRetryPolicy(ChannelsFragment fragment) {}

    @Override
    public int a() {
        return 50000;
    }

    @Override
    public void b(u error) {

    }

    @Override
    public int c() {
        return 50000;
    }
}
