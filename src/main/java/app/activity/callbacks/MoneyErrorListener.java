package app.activity.callbacks;

import android.view.View;

import vallabex.world.com.R;
import vallabex.world.com.activity.more.MoneyActivityNew;

public class MoneyErrorListener implements c.a.b.p.a {

    public final MoneyActivityNew activity;

    public MoneyErrorListener(MoneyActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.b.u volleyError) {
        // Hides both the progressBar field and the view found by R.id.progressBar, the one
        // MoneyWalletListener hides by id.
        activity.progressBar.setVisibility(View.GONE);
        activity.findViewById(R.id.progressBar).setVisibility(View.GONE);
    }
}
