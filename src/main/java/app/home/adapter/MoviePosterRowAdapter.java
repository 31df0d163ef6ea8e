/*
 * Binds each VideoEntry to a poster cell: its title, an image loaded by Glide, and a badge that
 * only the first cell shows when showBadge is on. Taps need no listener from outside, because the
 * private goToDetail builds and starts the intent with the adapter's own context.
 */
package app.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;

import app.util.LogHelper;

import app.hits.model.VideoEntry;

import vallabex.world.com.R;
import vallabex.world.com.activity.home.VideoDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Poster row of VideoEntry items. A tap opens VideoDetailsActivity with the whole entry.
 */
public class MoviePosterRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stored by reference, so the caller's list is the one that is shown.
     */
    public List<VideoEntry> items = new ArrayList<>();
    public Context context;
    /**
     * Fixed at construction; when it is true only position 0 shows the badge, and every other
     * position hides it.
     */
    public boolean showBadge = false;

    public MoviePosterRowAdapter(Context context, List<VideoEntry> items, boolean showBadge) {
        this.items = items;
        this.context = context;
        this.showBadge = showBadge;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LogHelper.inflate(parent, R.layout.item_movie, parent, false);
        return new MovieViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MovieViewHolder) {
            MovieViewHolder view = (MovieViewHolder) holder;
            final VideoEntry entry = items.get(position);

            // Both branches set the visibility, so a recycled holder that showed the badge hides
            // it again at any other position.
            if (showBadge && position == 0) {
                view.badge.setVisibility(View.VISIBLE);
            } else {
                view.badge.setVisibility(View.GONE);
            }
            view.title.setText(entry.title);

            RequestBuilder<Bitmap> request = Glide.with(this.context).asBitmap();
            request.load(entry.image);
            RequestBuilder<Bitmap> options = request.dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL);
            options.transition(BitmapTransitionOptions.withCrossFade());
            // Cached on disk in every form but kept out of the memory cache, so a rebind reloads
            // from disk or network.
            options.skipMemoryCache(true).into(view.image);

            view.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the entry captured at bind, not a fresh lookup by position.
                    goToDetail(entry);
                }
            });
        }
    }

    private void goToDetail(VideoEntry entry) {
        Intent intent = new Intent(context, VideoDetailsActivity.class);
        // VideoEntry must be Parcelable or Serializable for this putExtra overload to compile.
        intent.putExtra("object", entry);
        // NEW_TASK lets startActivity work when context is not an Activity, such as an application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MovieViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView title;
        public View badge;
        public View root;

        public MovieViewHolder(View v) {
            super(v);
            image = (ImageView) v.findViewById(R.id.item_movie_image);
            title = (TextView) v.findViewById(R.id.mgenres);
            root = (View) v.findViewById(R.id.rootLayout);
            // The badge is the view with id "view" in item_movie.
            badge = (View) v.findViewById(R.id.view);

        }
    }

}
