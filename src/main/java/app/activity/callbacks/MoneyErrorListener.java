package app.activity.callbacks;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import vallabex.world.com.R;
import vallabex.world.com.activity.more.MoneyActivityNew;

public class MoneyErrorListener implements Response.ErrorListener {

    public final MoneyActivityNew activity;

    public MoneyErrorListener(MoneyActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Hides both the progressBar field and the view found by R.id.progressBar, the one
        // MoneyWalletListener hides by id.
        activity.progressBar.setVisibility(View.GONE);
        activity.findViewById(R.id.progressBar).setVisibility(View.GONE);
    }
}
