/*
 * Builds the home screen as one row per HeadingGroup, each with a title, a view-all link and a
 * horizontal nested list of that group's video entries. Binding copies the group's entries into a
 * new list, attaches a nested list or poster adapter to the row's RecyclerView, and wires the link
 * to ViewAllActivity. The sectionMovies, listAdapter and posterRowAdapter fields are overwritten
 * on each bind, so they describe the last row bound, not any particular section.
 */
package app.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.LogHelper;

import support.base.compat.helpers.AppUtils;

import vallabex.world.com.R;
import vallabex.world.com.activity.home.ViewAllActivity;

import app.hits.model.HeadingGroup;
import app.hits.model.VideoEntry;

import java.util.ArrayList;
import java.util.List;

public class HomeSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rebuilt on every bind; holds only the copies for the most recently bound section.
     */
    public ArrayList<VideoEntry> sectionMovies;
    /**
     * Set only when a bound section has design "2"; earlier instances are not kept.
     */
    public MovieListAdapter listAdapter;
    /**
     * Set when a bound section has any design other than "2"; replaced on the next such bind.
     */
    public MoviePosterRowAdapter posterRowAdapter;
    public List<HeadingGroup> sections = new ArrayList<>();
    /**
     * Needed by the holder's layout manager, the nested adapters and the ViewAllActivity start.
     */
    public Context context;

    public class HomeSectionViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView, viewAllView;
        public RecyclerView recyclerView;

        public HomeSectionViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.catName);
            viewAllView = (TextView) itemView.findViewById(R.id.viewALL);
            LinearLayout rootLayout = (LinearLayout) itemView.findViewById(R.id.rootLayout);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.rv_recommended);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            // Set once per holder, so recycled rows keep their horizontal manager and only the
            // adapter changes per bind.
            recyclerView.setLayoutManager(layoutManager);

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int index) {
        if (vh instanceof HomeSectionViewHolder) {
            HomeSectionViewHolder holder = (HomeSectionViewHolder) vh;
            final HeadingGroup section = sections.get(index);
            // categoryName is shown as the title and is also the value checked for "Continue
            // Watching" below.
            holder.titleView.setText(section.categoryName);
            // Reset to VISIBLE first because holders are recycled; a holder last bound to
            // "Continue Watching" would otherwise keep the link hidden.
            holder.viewAllView.setVisibility(View.VISIBLE);
            // categoryName must be non-null, since equals is called on it; the match is exact and
            // case-sensitive.
            if (section.categoryName.equals("Continue Watching")) {
                holder.viewAllView.setVisibility(View.GONE);
            }
            // A fresh list per bind keeps entries of a previously bound section out of this row.
            sectionMovies = new ArrayList<>();
            for (int k = 0; k < section.entries.size(); k++) {
                if (section.categoryId.equals(section.categoryId)) {
                    // Each entry is copied field by field into a new VideoEntry, so the nested
                    // adapter does not share section.entries objects.
                    sectionMovies.add(new VideoEntry(
                            section.entries.get(k).id,
                            section.entries.get(k).title,
                            section.entries.get(k).contentType,
                            section.entries.get(k).fileType,
                            section.entries.get(k).time,
                            section.entries.get(k).active,
                            section.entries.get(k).videoUrl,
                            section.entries.get(k).description,
                            section.entries.get(k).category,
                            section.entries.get(k).categoryId,
                            section.entries.get(k).continueWatchingTime,
                            section.entries.get(k).rating,
                            section.entries.get(k).image,
                            section.entries.get(k).note,
                            section.entries.get(k).sortOrder,
                            section.entries.get(k).price,
                            section.entries.get(k).paid,
                            section.entries.get(k).bank,
                            section.entries.get(k).reference,
                            section.entries.get(k).remark));
                }
            }

            // categoryDesign must be non-null. "2" picks MovieListAdapter, any other value MoviePosterRowAdapter.
            // The same categoryDesign is passed on as "display".
            if (section.categoryDesign.equals("2")) {
                holder.recyclerView.setAdapter(listAdapter = new MovieListAdapter(context, sectionMovies, true));
                AppUtils.animateList(holder.recyclerView, context);
            } else {
                holder.recyclerView.setAdapter(posterRowAdapter = new MoviePosterRowAdapter(context, sectionMovies, true));
                AppUtils.animateList(holder.recyclerView, context);
            }


            // A new listener per bind replaces the one from the holder's previous section and
            // captures this row's section.
            holder.viewAllView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // ViewAllActivity gets categoryId as "id", categoryName as "title", categoryType as
                    // "type", and categoryDesign as "display".
                    Intent intentM = new Intent(context, ViewAllActivity.class);
                    intentM.putExtra("id", String.valueOf(section.categoryId));
                    intentM.putExtra("title", section.categoryName);
                    intentM.putExtra("type", section.categoryType);
                    intentM.putExtra("display", section.categoryDesign);
                    // NEW_TASK lets the start work when context is not an Activity, such as an
                    // application context.
                    intentM.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intentM);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Counts sections only; the entries inside each nested list do not add rows here.
        return this.sections.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // item_home must contain catName, viewALL and rv_recommended, as the holder and binding
        // call methods on all three.
        return new HomeSectionViewHolder(LogHelper.inflate(parent, R.layout.item_home, parent, false));
    }

    public HomeSectionAdapter(Context context, List<HeadingGroup> sections) {
        this.sections = sections;
        this.context = context;
    }
}
