package app.home.adapter;

import android.view.View;

/**
 * Follow button handler for UserAdapter rows. It forwards the user at the bound position with
 * action "follow".
 */
public class FollowClickListener implements View.OnClickListener {
    public final int position;
    public final UserAdapter owner;

    @Override
    public void onClick(View view) {
        UserAdapter.UserItemClickListener listener = owner.itemClickListener;
        if (listener != null) {
            listener.onItemClick(view, owner.users.get(position), position, "follow");
        }
    }

    public FollowClickListener(UserAdapter user, int position) {
        owner = user;
        this.position = position;
    }
}
