/*
 * Handles Generation4Adapter member taps by starting PBNextLevelActivity with ident 1 and null id,
 * name and photo extras, so the tapped Level4User is not passed on. Afterwards, when
 * host.displayMode is 0, the current activity is finished, which needs host.context to be an
 * Activity.
 */
package app.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.hits.model.Level4User;
import vallabex.world.com.activity.more.PBNextLevelActivity;

public class PlaceholderNextLevelListener implements Generation4Adapter.MemberItemClickListener {
    public final PowerBankGenerationAdapter host;

    public PlaceholderNextLevelListener(PowerBankGenerationAdapter adapter) {
        host = adapter;
    }

    @Override
    public void onItemClick(View view, Level4User entry, int pos) {
        Intent intent = new Intent(host.context, PBNextLevelActivity.class);
        intent.putExtra("ident", 1);
        intent.putExtra("id", (String) null);
        intent.putExtra("name", (String) null);
        intent.putExtra("photo", (String) null);
        host.context.startActivity(intent);
        if (host.displayMode.intValue() == 0) {
            ((Activity) host.context).finish();
        }

    }
}
