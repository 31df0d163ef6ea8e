/*
 * Shows SearchUserItem rows with name, id, a Glide-loaded photo and a follow button whose label,
 * colour and enabled state depend on followStatus and on whether the row is the current user.
 * Button and row taps go through FollowClickListener and ViewProfileClickListener to the optional
 * itemClickListener as "follow" or "view".
 */
package app.home.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import vallabex.world.com.R;

import app.hits.model.SearchUserItem;

import java.util.List;

public class UserAdapter extends RecyclerView.Adapter {
    public List<SearchUserItem> users;
    /**
     * Optional; both click listeners skip the call while it is null.
     */
    public UserItemClickListener itemClickListener;
    /**
     * Compared case-insensitively with each row's id to spot the user's own row.
     */
    public String currentUserId;

    public Activity activity;
    /**
     * 0 hides the follow button on every row; no bind sets it visible again.
     */
    public int displayMode;

    public UserAdapter(List<SearchUserItem> users, Activity activity, String currentUserId, int displayMode) {
        this.users = users;
        this.activity = activity;
        this.currentUserId = currentUserId;
        this.displayMode = displayMode;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root ignores the row's root layout attributes, so the layout
        // manager's default params apply.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_users_2, null);
        return new UserAdapter.UserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Unchecked cast; onCreateViewHolder only creates UserViewHolder.
        UserAdapter.UserViewHolder vh = (UserAdapter.UserViewHolder) holder;
        vh.nameView.setText(users.get(position).name);
        // id is a String, as equalsIgnoreCase below shows, so it is shown as text, not read as a
        // resource id.
        vh.idView.setText(users.get(position).id);

        RequestBuilder<Bitmap> request = Glide.with(activity).asBitmap();
        request.load(users.get(position).photo);

        request = request.dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        request.transition(BitmapTransitionOptions.withCrossFade());
        request.skipMemoryCache(true)
                .into(vh.photoView);

        if (displayMode==0) {
            vh.followButton.setVisibility(View.GONE);
        }

        // Re-enabled each bind because a recycled holder may still be disabled from a current-user
        // row.
        vh.followButton.setEnabled(true);
        // followStatus must be non-null. With "1" and id "42" against current user "42" the button
        // becomes a disabled grey Profile; with id "7" it reads Following on grey. Any value
        // besides "1" or "0" leaves the text and colour from the holder's previous row.
        if (users.get(position).followStatus.equalsIgnoreCase("1")) {
            if (!users.get(position).id.equalsIgnoreCase(this.currentUserId)) {
                vh.followButton.setText("Following");
            } else {
                vh.followButton.setEnabled(false);
                vh.followButton.setText("Profile");
            }
            // set color
            vh.followButton.setBackgroundColor(this.activity.getResources().getColor(R.color.grey_800));
        } else if (users.get(position).followStatus.equalsIgnoreCase("0")) {
            if (!users.get(position).id.equalsIgnoreCase(this.currentUserId)) {
                vh.followButton.setText("Follow");
                // set color
                vh.followButton.setBackgroundColor(this.activity.getResources().getColor(R.color.blue_500));
            } else {
                vh.followButton.setEnabled(false);
                vh.followButton.setText("Profile");
                vh.followButton.setBackgroundColor(this.activity.getResources().getColor(R.color.grey_800));
            }
        }
        // Both listeners keep this position and read users.get(position) only when clicked.
        vh.followButton.setOnClickListener(new FollowClickListener(this, position));
        vh.itemView.setOnClickListener(new ViewProfileClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    public class UserViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public Button followButton;
        public final TextView idView;
        public final CircleImageView photoView;

        public UserViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.txtName);
            idView = (TextView) view.findViewById(R.id.txtID);
            photoView = (CircleImageView) view.findViewById(R.id.userIMG);
            followButton = (Button) view.findViewById(R.id.btnFollow);
        }
    }

    public interface UserItemClickListener {
        void onItemClick(View view, SearchUserItem item, int position, String actionType);
    }
}
