/*
 * Handles a tap on a level-2 entry inside GenerationAdapter. It starts HitsNextLevelActivity with
 * ident 1 and the entry's identity, and reads context and finishWhenZero from the parent adapter.
 */
package app.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.hits.model.Level2User;

import vallabex.world.com.activity.more.HitsNextLevelActivity;

/**
 * Opens the next level screen for a second-generation entry.
 */
public class Generation2ClickListener implements Generation2Adapter.FollowerClickListener {

    /**
     * The adapter whose context starts the activity and whose finishWhenZero decides whether the
     * host closes.
     */
    public final GenerationAdapter parent;

    public Generation2ClickListener(GenerationAdapter parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(View v, Level2User level2User, int pos) {
        Intent intent = new Intent(parent.context, HitsNextLevelActivity.class);
        intent.putExtra("ident", 1);
        // id is taken from userId, and photo from profilePic.
        intent.putExtra("id", level2User.userId);
        intent.putExtra("name", level2User.name);
        intent.putExtra("photo", level2User.profilePic);
        parent.context.startActivity(intent);
        // With finishWhenZero at 0 the host is finished after startActivity. This needs
        // parent.context to be an Activity and finishWhenZero to be non-null, because of the cast
        // and the unboxing.
        if (parent.finishWhenZero == 0) {
            ((Activity) parent.context).finish();
        }
    }
}
