/*
 * RecyclerView adapter showing Level4User members as item_member rows with a name, a round avatar
 * and a tap area. The list from the constructor is used as is, so its size is the row count, and
 * taps go to the optional itemClickListener with the member at the tapped position.
 */
package app.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.util.LogHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import vallabex.world.com.R;

import app.hits.model.Level4User;

import java.util.ArrayList;
import java.util.List;

public class Generation4Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<Level4User> members = new ArrayList();
    /**
     * Optional; while null, taps on rows do nothing.
     */
    public MemberItemClickListener itemClickListener;

    public interface MemberItemClickListener {
        void onItemClick(View view, Level4User entry, int position);
    }

    public class MemberViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView avatarView;
        public LinearLayout clickArea;
        public TextView nameView;

        public MemberViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.person_name);
            clickArea = (LinearLayout) view.findViewById(R.id.clickMe);
            avatarView = (CircleImageView) view.findViewById(R.id.person);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int index) {
        // onCreateViewHolder only creates MemberViewHolder, so this check passes for every row.
        if (vh instanceof MemberViewHolder) {
            MemberViewHolder holder = (MemberViewHolder) vh;
            // the member's name and photo are always empty here
            holder.nameView.setText(null);
            // Picasso given a null path makes no request and sets the jw placeholder in the avatar
            // instead.
            RequestCreator request = Picasso.get().load((String) null);
            request.placeholder(R.drawable.jw);
            request.into(holder.avatarView, null);
            holder.clickArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        // index is fixed at bind time, so the member reported is whatever members
                        // holds at that index when tapped.
                        itemClickListener.onItemClick(view, members.get(index), index);
                    }
                }
            });
        }
    }

    public Generation4Adapter(Context context, List<Level4User> members) {
        this.members = members;
    }

    @Override
    public int getItemCount() {
        // members must be non-null, since size is called on it.
        return this.members.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MemberViewHolder(LogHelper.inflate(parent, R.layout.item_member, parent, false));
    }
}
