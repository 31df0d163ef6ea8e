/*
 * Handles a tap on a level-4 entry inside GenerationAdapter. It starts HitsNextLevelActivity with
 * ident 1 and may close the host screen, based on the parent adapter's finishWhenZero.
 */
package app.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.hits.model.Level4User;

import vallabex.world.com.activity.more.HitsNextLevelActivity;

/**
 * Opens the next level screen for a fourth-generation entry.
 */
public class Generation4ClickListener implements Generation4Adapter.MemberItemClickListener {

    /**
     * Supplies context and finishWhenZero when the entry is tapped.
     */
    public final GenerationAdapter parent;

    public Generation4ClickListener(GenerationAdapter parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(View v, Level4User listItem, int pos) {
        Intent intent = new Intent(parent.context, HitsNextLevelActivity.class);
        intent.putExtra("ident", 1);
        // Casting null to String picks the putExtra(String, String) overload, which a plain null
        // would leave ambiguous.
        intent.putExtra("id", (String) null);
        intent.putExtra("name", (String) null);
        intent.putExtra("photo", (String) null);
        parent.context.startActivity(intent);
        // The host is closed only when finishWhenZero equals 0. parent.context must be an Activity
        // in that case.
        if (parent.finishWhenZero == 0) {
            ((Activity) parent.context).finish();
        }
    }
}
