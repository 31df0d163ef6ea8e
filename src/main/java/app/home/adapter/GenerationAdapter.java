/*
 * Shows one row per GenerationUsers, each holding four horizontal lists for level1Users through
 * level4Users. Each bind creates fresh layout managers and GenerationN adapters for the row. It
 * hides the arrow of any level whose list is empty, and attaches a GenerationN click listener that
 * points back to this adapter. Those listeners read context and finishWhenZero from here to start
 * HitsNextLevelActivity, and they finish the host when the flag is 0. A tap on the row's own click
 * area goes to the optional OnItemClickListener instead.
 */
package app.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.LogHelper;

import app.hits.model.GenerationUsers;

import vallabex.world.com.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter class to display four generation lists per item.
 */
public class GenerationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced by the constructor's list. It must not be null, and each entry's four level lists
     * must not be null either.
     */
    public List<GenerationUsers> items = new ArrayList<>();
    public Context context;
    /**
     * Optional row-tap callback, set after construction. While it is null, taps on a row's click
     * area do nothing.
     */
    public OnItemClickListener listener;
    /**
     * These adapter and manager fields hold only the objects from the most recent bind, because
     * every onBindViewHolder call overwrites them.
     */
    public Generation1Adapter gen1Adapter;
    public Generation2Adapter gen2Adapter;
    public Generation3Adapter gen3Adapter;
    public Generation4Adapter gen4Adapter;
    public LinearLayoutManager gen1Manager, gen2Manager, gen3Manager, gen4Manager;
    /**
     * Read by the four GenerationN click listeners: a value of 0 makes them finish the host after
     * starting the next screen. Because it is an Integer, it must be non-null by the time an entry
     * is tapped.
     */
    public Integer finishWhenZero;


    /**
     * Holds the row's click area, its four level lists and the arrow view beside each list.
     */
    public class GenerationViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout clickArea;
        public RecyclerView gen1List, gen2List, gen3List, gen4List;
        public ImageView arrow1, arrow2, arrow3, arrow4;


        public GenerationViewHolder(View v) {
            super(v);

            clickArea = v.findViewById(R.id.clickMe);
            gen1List = v.findViewById(R.id.rvGeneration1);
            gen2List = v.findViewById(R.id.rvGeneration2);
            gen3List = v.findViewById(R.id.rvGeneration3);
            gen4List = v.findViewById(R.id.rvGeneration4);
            arrow1 = v.findViewById(R.id.one);
            arrow2 = v.findViewById(R.id.two);
            arrow3 = v.findViewById(R.id.three);
            arrow4 = v.findViewById(R.id.four);


        }
    }

    /**
     * context must be an Activity if finishWhenZero is 0, since the click listeners cast it to
     * finish it.
     */
    public GenerationAdapter(Context context, List<GenerationUsers> items, Integer finishWhenZero) {
        this.items = items;
        this.context = context;
        this.finishWhenZero = finishWhenZero;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LogHelper.inflate(viewGroup, R.layout.item_recycler, viewGroup, false);
        return new GenerationAdapter.GenerationViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GenerationAdapter.GenerationViewHolder) {
            final GenerationAdapter.GenerationViewHolder genericViewHolder = (GenerationAdapter.GenerationViewHolder) holder;
            final GenerationUsers data = items.get(position);

            // A new LinearLayoutManager is created for each bind, because a LayoutManager can be
            // attached to only one RecyclerView at a time.
            gen1Manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            genericViewHolder.gen1List.setLayoutManager(gen1Manager);
            gen1Adapter = new Generation1Adapter(context, data.level1Users);
            genericViewHolder.gen1List.setAdapter(gen1Adapter);
            gen1Adapter.notifyDataSetChanged();
            // The arrow is only hidden here, for an empty list. level1Users, level2Users, level3Users and
            // level4Users must not be null.
            genericViewHolder.arrow1.setVisibility(View.VISIBLE);
            // Setting VISIBLE first and GONE only for an empty list keeps recycled rows correct.
            // For example, a holder that hid arrow1 for an empty level shows it again when rebound
            // to a row with three level-1 entries.
            if (data.level1Users.size() == 0) {
                genericViewHolder.arrow1.setVisibility(View.GONE);
            }
            gen1Adapter.listener = new Generation1ClickListener(GenerationAdapter.this);

            gen2Manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            genericViewHolder.gen2List.setLayoutManager(gen2Manager);
            gen2Adapter = new Generation2Adapter(context, data.level2Users);
            genericViewHolder.gen2List.setAdapter(gen2Adapter);
            gen2Adapter.notifyDataSetChanged();
            genericViewHolder.arrow2.setVisibility(View.VISIBLE);
            if (data.level2Users.size() == 0) {
                genericViewHolder.arrow2.setVisibility(View.GONE);
            }
            gen2Adapter.listener = new Generation2ClickListener(GenerationAdapter.this);

            gen3Manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            genericViewHolder.gen3List.setLayoutManager(gen3Manager);
            gen3Adapter = new Generation3Adapter(context, data.level3Users);
            genericViewHolder.gen3List.setAdapter(gen3Adapter);
            gen3Adapter.notifyDataSetChanged();
            genericViewHolder.arrow3.setVisibility(View.VISIBLE);
            if (data.level3Users.size() == 0) {
                genericViewHolder.arrow3.setVisibility(View.GONE);
            }
            gen3Adapter.listener = new Generation3ClickListener(GenerationAdapter.this);

            gen4Manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            genericViewHolder.gen4List.setLayoutManager(gen4Manager);
            gen4Adapter = new Generation4Adapter(context, data.level4Users);
            genericViewHolder.gen4List.setAdapter(gen4Adapter);
            gen4Adapter.notifyDataSetChanged();
            genericViewHolder.arrow4.setVisibility(View.VISIBLE);
            if (data.level4Users.size() == 0) {
                genericViewHolder.arrow4.setVisibility(View.GONE);
            }
            // Generation4Adapter takes its callback in a field named itemClickListener, while the
            // other three levels use listener.
            gen4Adapter.itemClickListener = new Generation4ClickListener(GenerationAdapter.this);

            // The lambda keeps this bind's position and reads items again at tap time, so the row
            // passed out is whatever sits at that index then.
            genericViewHolder.clickArea.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(v, items.get(position), position);
                }
            });
        }
    }

    /**
     * Callback for taps on a whole row, with the GenerationUsers and its position.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, GenerationUsers entry, int pos);
    }

}
