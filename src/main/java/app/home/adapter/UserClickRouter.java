package app.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import vallabex.world.com.activity.more.PBNextLevelActivity;

import app.hits.model.Level1User;

/**
 * Handles clicks on PowerBankGenerationAdapter's first list. Opens PBNextLevelActivity with ident 1, and the
 * entry's userId, name and profilePic as "id", "name" and "photo".
 */
public class UserClickRouter
        implements Generation1Adapter.UserClickListener {
    public final PowerBankGenerationAdapter owner;

    @Override
    public void onItemClick(View view, Level1User entry, int pos) {
        Intent intentM = new Intent(owner.context, PBNextLevelActivity.class);
        intentM.putExtra("ident", 1);
        intentM.putExtra("id", entry.userId);
        intentM.putExtra("name", entry.name);
        intentM.putExtra("photo", entry.profilePic);
        owner.context.startActivity(intentM);
        // displayMode 0 finishes the current screen after starting the next. owner.context must
        // then be an Activity, or the cast throws ClassCastException.
        if (owner.displayMode == 0) {
            ((Activity) owner.context).finish();
        }
    }

    public UserClickRouter(PowerBankGenerationAdapter adapter) {
        this.owner = adapter;
    }
}
