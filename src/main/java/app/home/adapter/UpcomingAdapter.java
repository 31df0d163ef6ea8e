/*
 * Binds UpcomingItem entries to cards showing title, overview, date and image. A tap acts only
 * while listener is set, and it then casts the listener to ChannelListener to reach its fragment
 * through responseListener.fragment. A videoType of "Youtube Video" shows ChannelsFragment's
 * no-stream dialog for the item's title. Any other type starts PlayerActivity from that fragment,
 * scaling up from the tapped card.
 */
package app.home.adapter;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;

import app.util.LogHelper;

import app.home.content.ChannelListener;
import app.home.content.ChannelsFragment;
import app.hits.model.UpcomingItem;

import vallabex.world.com.R;
import vallabex.world.com.activity.home.PlayerActivity;

import java.util.ArrayList;
import java.util.List;


/**
 * Adapter class to display a list of upcoming streams.
 */
public class UpcomingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced by the constructor's list, which must not be null.
     */
    public List<UpcomingItem> items = new ArrayList<>();
    public Context context;
    /**
     * When set, it must be a ChannelListener, or the cast in the click handler throws
     * ClassCastException. While it is null, card taps do nothing.
     */
    public UpcomingListener listener;

    public UpcomingAdapter(Context context, List<UpcomingItem> movieResults) {
        this.items = movieResults;
        this.context = context;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LogHelper.inflate(viewGroup, R.layout.item_show_streaming, viewGroup, false);

        return new UpcomingAdapter.UpcomingViewHolder(v);

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof UpcomingAdapter.UpcomingViewHolder) {
            final UpcomingAdapter.UpcomingViewHolder genericViewHolder = (UpcomingAdapter.UpcomingViewHolder) holder;

            final UpcomingItem upcomingResult = items.get(position);

            genericViewHolder.titleText.setText(upcomingResult.title);
            genericViewHolder.overviewText.setText(upcomingResult.overview);
            genericViewHolder.dateText.setText(upcomingResult.date);
            // dateText is made visible on every bind, whatever the date holds.
            genericViewHolder.dateText.setVisibility(View.VISIBLE);

            // Disk-cached, memory-cache-skipping bitmap load, the same as in the other adapters.
            Glide.with(context).asBitmap().load(upcomingResult.image).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).transition(BitmapTransitionOptions.withCrossFade()).skipMemoryCache(true).into(genericViewHolder.posterImage);

            // If movie is clicked, handle item click

            genericViewHolder.upcomingLayout.setOnClickListener(v -> {
                if (listener != null) {
                    // The item is read again at tap time with the position captured at bind. Its
                    // videoType must not be null for the comparison below.
                    UpcomingItem item = items.get(position);
                    ChannelListener channelListener = (ChannelListener) listener;
                    if (item.videoType.equalsIgnoreCase("Youtube Video")) {
                        ChannelsFragment.showNoStreamDialog(channelListener.responseListener.fragment.getActivity(), item.title);
                    } else {
                        // The activity starts from the fragment rather than from context, so no
                        // NEW_TASK flag is added. The id is put as item.id without conversion.
                        Intent intent = new Intent(channelListener.responseListener.fragment.getActivity(), PlayerActivity.class);
                        intent.putExtra("url", item.url);
                        intent.putExtra("id", item.id);
                        intent.putExtra("title", item.title);
                        intent.putExtra("type", "upcoming");
                        // makeScaleUpAnimation grows the new screen from a rectangle at the card's
                        // x and y with its width and height. Here x and y are the view's position
                        // within its parent, truncated to int.
                        channelListener.responseListener.fragment.startActivity(intent,
                                ActivityOptions.makeScaleUpAnimation(v, (int) v.getX(), (int) v.getY(),
                                v.getWidth(), v.getHeight()).toBundle());
                    }
                }
            });
        }
    }

    /**
     * Declares no methods. The click handler only uses it to hold a ChannelListener.
     */
    public interface UpcomingListener {

    }

    /**
     * Holds the card's image, title, overview and date views, and the layout that receives taps.
     */
    public class UpcomingViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText, overviewText, dateText;

        public ImageView posterImage;

        public View upcomingLayout;


        public UpcomingViewHolder(View v) {
            super(v);

            posterImage = v.findViewById(R.id.image_view_show_card);
            titleText = v.findViewById(R.id.stream_title);
            overviewText = v.findViewById(R.id.stream_overview);
            dateText = v.findViewById(R.id.date);
            upcomingLayout = v.findViewById(R.id.upcoming_relative);


        }
    }


}
