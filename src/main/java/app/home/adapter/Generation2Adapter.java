package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.hdodenhof.circleimageview.CircleImageView;

import vallabex.world.com.R;

import app.hits.model.Level2User;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows Level2User entries with the item_member layout. The avatar comes from the row's profilePic field and
 * the click area reports the row.
 */
public class Generation2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<Level2User> items = new ArrayList<>();
    public FollowerClickListener listener;

    /**
     * Receives the tapped view, the row and the position it had when bound.
     */
    public interface FollowerClickListener {
        public void onItemClick(View view, Level2User item, int position);
    }

    /**
     * The context argument is not stored. The list is held by reference, not copied.
     */
    public Generation2Adapter(Context context, List<Level2User> items) {
        this.items = items;
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class FollowerViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public LinearLayout clickArea;
        public CircleImageView avatar;

        public FollowerViewHolder(View v) {
            super(v);
            nameView = (TextView) v.findViewById(R.id.person_name);
            clickArea = v.findViewById(R.id.clickMe);
            avatar = v.findViewById(R.id.person);

         }
    }

    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member, parent, false);
        return new FollowerViewHolder(itemView);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof FollowerViewHolder) {
            FollowerViewHolder vh = (FollowerViewHolder) holder;
            final Level2User item = items.get(position);

            vh.nameView.setText(item.name);
            RequestCreator request = Picasso.get().load(item.profilePic);
            request.placeholder(R.drawable.jw);
            request.into(vh.avatar, null);
             // The listener is replaced on each bind, so recycled holders never report an earlier
             // row. Taps are dropped while listener is null.
             vh.clickArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != listener) {
                        // The list is read again at tap time, using the position captured at bind.
                        listener.onItemClick(view, items.get(position), position);
                    }
                }
            });

        }
    }

    // Get how many items there are to display
    @Override
    public int getItemCount() {
        return items.size();
    }
}
