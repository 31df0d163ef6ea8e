package app.activity.callbacks;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import vallabex.world.com.R;
import vallabex.world.com.activity.more.MoneyActivityNew;

public class MoneyStatementErrorListener implements Response.ErrorListener {

    public final MoneyActivityNew activity;

    public MoneyStatementErrorListener(MoneyActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Hides both the progressBar field and the view found by R.id.progressBar, the one
        // MoneyStatementListener hides by id.
        activity.progressBar.setVisibility(View.GONE);
        activity.findViewById(R.id.progressBar).setVisibility(View.GONE);
    }
}
