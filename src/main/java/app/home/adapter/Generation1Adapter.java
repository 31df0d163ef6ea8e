package app.home.adapter;

import android.content.Context;
import android.content.SharedPreferences;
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

import app.hits.model.Level1User;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows Level1User entries with the item_member layout: a name, an avatar loaded from the row's profilePic
 * field, and a click area that reports the row.
 */
public class Generation1Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<Level1User> items = new ArrayList<>();
    public UserClickListener listener;
    public Context context;

    /**
     * Receives the tapped view, the row and the position it had when bound.
     */
    public interface UserClickListener {
        public void onItemClick(View view, Level1User item, int position);
    }

    /**
     * Unlike the sibling adapters, this one keeps the context, which binding uses to open the
     * "status_app" preferences. The list is held by reference, not copied.
     */
    public Generation1Adapter(Context context, List<Level1User> items) {
        this.items = items;
        this.context=context;
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class UserViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public LinearLayout clickArea;
        public CircleImageView avatar;

        public UserViewHolder(View v) {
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
        return new UserViewHolder(itemView);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof UserViewHolder) {
            UserViewHolder vh = (UserViewHolder) holder;
            final Level1User item = items.get(position);

            vh.nameView.setText(item.name);
            SharedPreferences preferences = context.getSharedPreferences(
                    "status_app", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            RequestCreator request = Picasso.get().load(item.profilePic);
            request.placeholder(R.drawable.jw);
            request.into(vh.avatar, null);
             // The listener is replaced on each bind, so recycled holders report their current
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
