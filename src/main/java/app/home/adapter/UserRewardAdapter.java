/*
 * Binds UserItem rows: a round photo loaded by Picasso, the name, the user id and an amount
 * prefixed with "Rs. ". A tap on the clickable area goes to UserClickListener with the entry and
 * its position. Every bind also writes the photo URL to the debug log.
 */
package app.home.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.util.LogHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import app.hits.model.UserItem;

import vallabex.world.com.R;

import java.util.ArrayList;
import java.util.List;

/**
 * User rows showing photo, name, user id and amount. Unlike the other adapters here, its
 * listener interface declares a real callback.
 */
public class UserRewardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<UserItem> items = new ArrayList<>();
    /**
     * Null until set; while it is null, taps are ignored.
     */
    public UserClickListener clickListener;

    public UserRewardAdapter(Context context, List<UserItem> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LogHelper.inflate(parent, R.layout.item_user, parent, false);
        return new UserViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof UserViewHolder) {
            UserViewHolder view = (UserViewHolder) holder;
            final UserItem p = items.get(position);
            // Debug log of each photo URL under the JSONOBJSTC tag.
            Log.d("JSONOBJSTC", LogHelper.message("my_profile_pic: ").append(p.photoUrl).toString());
            RequestCreator requestCreator = Picasso.get().load(p.photoUrl);

            // jw is shown until the photo arrives, and the null callback means no load result is
            // reported.
            requestCreator.placeholder(R.drawable.jw);
            requestCreator.into(view.photo, null);

            // The label is built from "Rs. " and p.amount through LogHelper.message.
            view.amount.setText(LogHelper.message("Rs. ").append(p.amount).toString());
            view.name.setText(p.name);
            view.userIdText.setText(p.userId);
            view.clickable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // Looks up the entry at this position only when tapped, so a list changed
                        // without notifying the adapter can hand over a different item.
                        clickListener.onItemClick(v, items.get(position), position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class UserViewHolder extends RecyclerView.ViewHolder {

        public TextView amount;
        public TextView name;
        public TextView userIdText;
        public CircleImageView photo;
        public LinearLayout clickable;

        public UserViewHolder(View v) {
            super(v);
            name = (TextView) v.findViewById(R.id.txtName);
            userIdText = (TextView) v.findViewById(R.id.txtUsers);
            amount = (TextView) v.findViewById(R.id.txtAmount);
            // Only this clickMe layout takes taps, not the whole row.
            clickable = (LinearLayout) v.findViewById(R.id.clickMe);
            photo = (CircleImageView) v.findViewById(R.id.person);
        }
    }

    /**
     * Receives the tapped view, the UserItem and its position.
     */
    public interface UserClickListener {
        void onItemClick(View view, UserItem entry, int pos);
    }

}
