package app.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.hits.model.Level2User;
import vallabex.world.com.activity.more.PBNextLevelActivity;

/**
 * Opens PBNextLevelActivity for a tapped second-generation row. The extras reuse Level2User fields: userId goes
 * out as "id" and profilePic as "photo".
 */
public class NextLevelListener implements Generation2Adapter.FollowerClickListener {
    public final PowerBankGenerationAdapter host;

    public NextLevelListener(PowerBankGenerationAdapter adapter) {
        host = adapter;
    }

    @Override
    public void onItemClick(View view, Level2User entry, int pos) {
        Intent intent = new Intent(host.context, PBNextLevelActivity.class);
        intent.putExtra("ident", 1);
        intent.putExtra("id", entry.userId);
        intent.putExtra("name", entry.name);
        intent.putExtra("photo", entry.profilePic);
        host.context.startActivity(intent);
        // In display mode 0 the current screen closes after the launch; host.context must then be
        // an Activity.
        if (host.displayMode.intValue() == 0) {
            ((Activity) host.context).finish();
        }

    }
}
