package app.activity.callbacks;

import vallabex.world.com.activity.more.MoneyActivityNew;

public class WalletErrorListener implements c.a.b.p.a {
    public final MoneyActivityNew activity;

    public WalletErrorListener(MoneyActivityNew moneyActivityNew) {
        this.activity = moneyActivityNew;
    }

    @Override
    public void a(c.a.b.u volleyError) {
        // Only hides the progress bar; no message is shown and itemList is left as it was.
        this.activity.progressBar.setVisibility(8);
    }
}
