/*
 * Handles a tap on a level-1 entry inside GenerationAdapter. It starts HitsNextLevelActivity with
 * ident 1 and the entry's identity, using the parent adapter's context and finishWhenZero flag.
 */
package app.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.hits.model.Level1User;

import vallabex.world.com.activity.more.HitsNextLevelActivity;

/**
 * Opens the next level screen for a first-generation entry.
 */
public class Generation1ClickListener implements Generation1Adapter.UserClickListener {

    /**
     * The adapter that supplies the context used to start the activity and the finish flag. It is
     * read at tap time, not copied.
     */
    public final GenerationAdapter parent;

    public Generation1ClickListener(GenerationAdapter parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(View v, Level1User entry, int pos) {
        Intent intent = new Intent(parent.context, HitsNextLevelActivity.class);
        intent.putExtra("ident", 1);
        // id is taken from userId, and photo from profilePic.
        intent.putExtra("id", entry.userId);
        intent.putExtra("name", entry.name);
        intent.putExtra("photo", entry.profilePic);
        parent.context.startActivity(intent);
        // When finishWhenZero is 0, the current screen closes after the new one starts.
        // parent.context must then be an Activity, or the cast throws. A null finishWhenZero
        // throws when it is unboxed.
        if (parent.finishWhenZero == 0) {
            ((Activity) parent.context).finish();
        }
    }
}
