package app.home.adapter;

import android.view.View;

/**
 * Row click handler for UserAdapter. It forwards the user at the bound position with action
 * "view".
 */
public class ViewProfileClickListener implements View.OnClickListener {
    public final int position;
    public final UserAdapter owner;

    @Override
    public void onClick(View view) {
        UserAdapter.UserItemClickListener listener = owner.itemClickListener;
        if (listener != null) {
            listener.onItemClick(view, owner.users.get(position), position, "view");
        }
    }

    public ViewProfileClickListener(UserAdapter user, int position) {
        owner = user;
        this.position = position;
    }
}
