/*
 * Builds the top of a home screen from one ListingResult. Its sliders fill a horizontal,
 * page-snapping list with a dot indicator, and SliderTask advances that list every three seconds.
 * Its headings fill a vertical list through HomeSectionAdapter. SliderTask reads and writes
 * currentPage on this adapter, and each bind replaces the timer, sliderAdapter and sectionAdapter
 * held in fields.
 */
package app.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import app.util.LogHelper;

import support.base.compat.helpers.AppUtils;

import vallabex.world.com.R;

import app.hits.model.HeadingGroup;
import app.hits.model.ListingResult;
import app.hits.model.SliderItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import me.relex.circleindicator.CircleIndicator2;

public class HomeSliderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<ListingResult> items = new ArrayList<>();
    public Context context;
    /**
     * Index of the slide that auto-scroll showed last; SliderTask advances and wraps it, and it is
     * not reset when a new timer starts.
     */
    public int currentPage = 0;
    public Timer timer;
    /**
     * Assigned by every SliderViewHolder constructor, so it holds the horizontal manager of the
     * holder created last.
     */
    public LinearLayoutManager layoutManager;
    public FeaturedAdapter sliderAdapter;
    public HomeSectionAdapter sectionAdapter;

    public HomeSliderAdapter(Context context, List<ListingResult> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LogHelper.inflate(parent, R.layout.item_jworld, parent, false);
        return new SliderViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SliderViewHolder) {
            SliderViewHolder view = (SliderViewHolder) holder;
            ListingResult listing = items.get(position);



            // This local list of slides shadows the items field for the rest of the bind.
            List<SliderItem> items = listing.sliders;

            RecyclerView rv_slider_main = view.sliderList;
            CircleIndicator2 indicator = view.indicator;

            sliderAdapter = new FeaturedAdapter(context, items);
            rv_slider_main.setAdapter(sliderAdapter);

            // auto scroll
            SliderTask sliderTask = new SliderTask(this, rv_slider_main, items);

            // Every bind creates a new Timer with its own thread, and it replaces the reference
            // kept in the field.
            // The one it replaces is cancelled first.
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer(); // This will create a new Thread
            // The first advance comes after 3000 ms and then one every 3000 ms; SliderTask runs on
            // the timer's thread and posts each step to the UI thread.
            timer.schedule(sliderTask, 3000, 3000);

            // manual scroll
            final SnapHelper snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(rv_slider_main);
            AppUtils.animateList(rv_slider_main, context);



            // Passing the same snapHelper lets the dots follow the slide that snapping settles on.
            indicator.attachToRecyclerView(rv_slider_main, snapHelper);

            // Draws one dot per slide with the first one selected, so 5 slides give 5 dots.
            indicator.createIndicators(sliderAdapter.getItemCount(), 0);
            // Keeps the dot count in step if the slide adapter's data changes later.
            sliderAdapter.registerAdapterDataObserver(indicator.getAdapterDataObserver());


            List<HeadingGroup> headingGroups = listing.headings;


            sectionAdapter = new HomeSectionAdapter(context, headingGroups);
            view.featuredList.setAdapter(sectionAdapter);

        }
    }

    @Override
    public int getItemCount() {
        // At most one row is shown: 3 listings give 1, 1 listing gives 1 and an empty list gives
        // 0, so only items.get(0) is ever bound.
        int count = 1;
        if(items.size() > 1){
            count = 1;
        }else{
            count = items.size();
        }
        return count;
    }

    public class SliderViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView sliderList,featuredList;
        public CircleIndicator2 indicator;

        public SliderViewHolder(View v) {
            super(v);
            sliderList = (RecyclerView) v.findViewById(R.id.rv_slider);
            featuredList = (RecyclerView) v.findViewById(R.id.rv_featured);

            indicator = (CircleIndicator2) v.findViewById(R.id.indicator);

            layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            sliderList.setLayoutManager(layoutManager);

            LinearLayoutManager layoutManager1 = new LinearLayoutManager(context);

            featuredList.setLayoutManager(layoutManager1);
        }
    }
}
