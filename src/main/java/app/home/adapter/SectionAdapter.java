/*
 * Shows each SectionGroup as its title above a vertical nested list of the section's entries,
 * rendered by UserRewardAdapter. A tap on a section's click area goes to the optional
 * SectionClickListener with that group and position.
 */
package app.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.LogHelper;

import app.hits.model.SectionGroup;
import app.hits.model.UserItem;

import vallabex.world.com.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter class to display named sections, each with its own list of users.
 */
public class SectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced by the constructor's list, which must not be null.
     */
    public List<SectionGroup> items = new ArrayList<>();
    public Context context;
    /**
     * Optional section-tap callback. While it is null, taps on a section do nothing.
     */
    public SectionClickListener listener;
    /**
     * These hold only the nested adapter and manager created by the most recent bind, since every
     * bind replaces them.
     */
    public UserRewardAdapter sectionAdapter;
    public LinearLayoutManager layoutManager;

    public class SectionViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;

        public LinearLayout clickArea;

        public RecyclerView recyclerView;

        public SectionViewHolder(View v) {
            super(v);

            nameText = v.findViewById(R.id.person_name);
            clickArea = v.findViewById(R.id.clickMe);
            recyclerView = v.findViewById(R.id.recyclerView);

        }
    }

    public SectionAdapter(Context context, List<SectionGroup> sections) {
        this.items = sections;
        this.context = context;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LogHelper.inflate(viewGroup, R.layout.item_list_recycler, viewGroup, false);

        return new SectionViewHolder(v);

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SectionViewHolder) {
            final SectionViewHolder genericViewHolder = (SectionViewHolder) holder;

            final SectionGroup section = items.get(position);

            genericViewHolder.nameText.setText(section.title);

            // The section's own entries list is handed to the nested adapter directly.
            ArrayList<UserItem> userItems = section.entries;


            // A fresh manager is needed for each bind, because one LayoutManager can belong to
            // only one RecyclerView.
            layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);

            genericViewHolder.recyclerView.setLayoutManager(layoutManager);
            sectionAdapter = new UserRewardAdapter(context, userItems);
            genericViewHolder.recyclerView.setAdapter(sectionAdapter);


            // Reads the group at tap time from items, using this bind's position.
            genericViewHolder.clickArea.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(v, items.get(position), position);
                }
            });
        }
    }

    /**
     * Callback for a section tap, receiving the SectionGroup and its position.
     */
    public interface SectionClickListener {
        void onItemClick(View v, SectionGroup entry, int pos);
    }

}
