package app.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.hits.model.TdsRow;
import vallabex.world.com.activity.more.PBNextLevelActivity;

/**
 * Opens PBNextLevelActivity for a tapped follower row. The extras reuse TdsRow fields: amount goes
 * out as "id" and tds as "photo".
 */
public class NextLevelListener implements FollowerAdapter.FollowerClickListener {
    public final CategoryAdapter host;

    public NextLevelListener(CategoryAdapter adapter) {
        host = adapter;
    }

    @Override
    public void onItemClick(View view, TdsRow entry, int pos) {
        Intent intent = new Intent(host.context, PBNextLevelActivity.class);
        intent.putExtra("ident", 1);
        intent.putExtra("id", entry.amount);
        intent.putExtra("name", entry.name);
        intent.putExtra("photo", entry.tds);
        host.context.startActivity(intent);
        // In display mode 0 the current screen closes after the launch; host.context must then be
        // an Activity.
        if (host.displayMode.intValue() == 0) {
            ((Activity) host.context).finish();
        }

    }
}
