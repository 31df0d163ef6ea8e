/*
 * Binds a list of GenerationUsers to rows of item_recycler, where each row holds four horizontal
 * RecyclerViews, one per level list, each with a header image. onCreateViewHolder inflates the row
 * and GenerationViewHolder finds its views. onBindViewHolder then builds a fresh
 * LinearLayoutManager and level adapter for each of the four lists, hides the header of any empty
 * level, and gives each level adapter a click router constructed with this adapter. A tap on the
 * row's click area goes to itemClickListener, if set. The context passed to the constructor is
 * used for every manager and level adapter.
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

import vallabex.world.com.R;

import app.hits.model.GenerationUsers;

import java.util.ArrayList;
import java.util.List;

/**
 * Each row shows four horizontal lists from one GenerationUsers (level1Users, level2Users, level3Users, level4Users), each
 * with its own adapter and click router.
 */
public class PowerBankGenerationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference from the constructor, so getItemCount and the row click read the caller's
     * current list.
     */
    public List<GenerationUsers> generations = new ArrayList();
    public Context context;
    /**
     * This class never reads it; the routers receive this adapter and, with it, access to this
     * public field.
     */
    public Integer displayMode;
    /**
     * Null by default; while null, taps on a row's click area do nothing.
     */
    public GenerationItemClickListener itemClickListener;
    /**
     * These fields are overwritten on every bind, so they point to the most recently bound row
     * only.
     */
    public LinearLayoutManager layoutManagerOne, layoutManagerTwo, layoutManagerThree, layoutManagerFour;
    /**
     * Like the managers, these hold only the last bound row's adapters; rows bound earlier keep
     * their own adapters in their RecyclerViews.
     */
    public Generation1Adapter adapterOne;
    public Generation2Adapter adapterTwo;
    public Generation3Adapter adapterThree;
    public Generation4Adapter adapterFour;

    /**
     * Gets the tapped click area, the row's GenerationUsers as read at tap time, and that row's
     * position.
     */
    public interface GenerationItemClickListener {
        void onItemClick(View view, GenerationUsers entry, int position);
    }

    /**
     * Looks up the row's views once per holder; recyclerOne to recyclerFour pair with imageOne to
     * imageFour by level.
     */
    public class GenerationViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout clickArea;
        public RecyclerView recyclerOne, recyclerTwo, recyclerThree, recyclerFour;
        public ImageView imageOne, imageTwo, imageThree, imageFour;

        public GenerationViewHolder(View view) {
            super(view);
            clickArea = (LinearLayout) view.findViewById(R.id.clickMe);
            recyclerOne = (RecyclerView) view.findViewById(R.id.rvGeneration1);
            recyclerTwo = (RecyclerView) view.findViewById(R.id.rvGeneration2);
            recyclerThree = (RecyclerView) view.findViewById(R.id.rvGeneration3);
            recyclerFour = (RecyclerView) view.findViewById(R.id.rvGeneration4);
            imageOne = (ImageView) view.findViewById(R.id.one);
            imageTwo = (ImageView) view.findViewById(R.id.two);
            imageThree = (ImageView) view.findViewById(R.id.three);
            imageFour = (ImageView) view.findViewById(R.id.four);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int index) {
        if (vh instanceof GenerationViewHolder) {
            GenerationViewHolder holder = (GenerationViewHolder) vh;
            GenerationUsers generationUsers = generations.get(index);
            // A new manager is needed per bind because one
            // LayoutManager cannot be attached to two RecyclerViews.
            layoutManagerOne = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            holder.recyclerOne.setLayoutManager(layoutManagerOne);
            adapterOne = new Generation1Adapter(context, generationUsers.level1Users);
            holder.recyclerOne.setAdapter(adapterOne);
            adapterOne.notifyDataSetChanged();
            // An empty level1Users list hides its header image. level1Users must be non-null; level2Users,
            // level3Users and level4Users below must be too.
            holder.imageOne.setVisibility(View.VISIBLE);
            if (generationUsers.level1Users.size() == 0) {
                holder.imageOne.setVisibility(View.GONE);
            }
            // A new router is made on every bind, and each is tied to this adapter rather than to
            // the row.
            adapterOne.listener = new UserClickRouter(this);

            layoutManagerTwo = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            holder.recyclerTwo.setLayoutManager(layoutManagerTwo);
            adapterTwo = new Generation2Adapter(context, generationUsers.level2Users);
            holder.recyclerTwo.setAdapter(adapterTwo);
            adapterTwo.notifyDataSetChanged();
            holder.imageTwo.setVisibility(View.VISIBLE);
            if (generationUsers.level2Users.size() == 0) {
                holder.imageTwo.setVisibility(View.GONE);
            }
            adapterTwo.listener = new NextLevelListener(this);

            layoutManagerThree = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            holder.recyclerThree.setLayoutManager(layoutManagerThree);
            adapterThree = new Generation3Adapter(context, generationUsers.level3Users);
            holder.recyclerThree.setAdapter(adapterThree);
            adapterThree.notifyDataSetChanged();
            holder.imageThree.setVisibility(View.VISIBLE);
            if (generationUsers.level3Users.size() == 0) {
                holder.imageThree.setVisibility(View.GONE);
            }
            adapterThree.listener = new DetailNextLevelListener(this);

            layoutManagerFour = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            holder.recyclerFour.setLayoutManager(layoutManagerFour);
            adapterFour = new Generation4Adapter(context, generationUsers.level4Users);
            holder.recyclerFour.setAdapter(adapterFour);
            adapterFour.notifyDataSetChanged();
            holder.imageFour.setVisibility(View.VISIBLE);
            if (generationUsers.level4Users.size() == 0) {
                holder.imageFour.setVisibility(View.GONE);
            }
            // Generation4Adapter takes its listener in itemClickListener. The other three adapters use
            // listener.
            adapterFour.itemClickListener = new PlaceholderNextLevelListener(this);


            // index is fixed at bind time, so the entry passed is whatever generations holds at
            // that index when the tap happens.
            holder.clickArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Read at click time, so the listener may be set after binding.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(view, generations.get(index), index);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Counts the caller's list directly, so a null list passed to the constructor makes this
        // throw.
        return this.generations.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attach is false because RecyclerView adds the row to its parent itself.
        return new GenerationViewHolder(LogHelper.inflate(parent, R.layout.item_recycler, parent, false));
    }

    /**
     * The list is stored as given. mode 0 makes UserClickRouter finish the hosting activity after
     * it navigates.
     */
    public PowerBankGenerationAdapter(Context context, List<GenerationUsers> generations, Integer mode) {
        // No copy is made; context is kept for the LayoutManagers and level adapters created on
        // each bind.
        this.generations = generations;
        this.context = context;
        this.displayMode = mode;
    }
}
