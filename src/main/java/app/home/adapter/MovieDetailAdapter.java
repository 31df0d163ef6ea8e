/*
 * Same tile binding as MovieAdapter but with the item_movie_all_2 layout: title text plus a Glide
 * bitmap from the entry's image URL. Tapping a tile opens VideoDetailsActivity with the VideoEntry
 * as "object" and a fixed "display" of "2", started with NEW_TASK so the given context need not be
 * an Activity.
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

import vallabex.world.com.R;
import vallabex.world.com.activity.home.VideoDetailsActivity;

import app.hits.model.VideoEntry;

import java.util.ArrayList;
import java.util.List;

public class MovieDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced by the constructor's list, which must not be null since getItemCount calls size on
     * it.
     */
    public List<VideoEntry> movies = new ArrayList<>();
    public Context context;

    @Override
    public int getItemCount() {
        return movies.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LogHelper.inflate(parent, R.layout.item_movie_all_2, parent, false);
        return new MovieDetailViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int index) {
        // onCreateViewHolder returns only MovieDetailViewHolder, so the check holds for every row.
        if (vh instanceof MovieDetailViewHolder) {
            MovieDetailViewHolder holder = (MovieDetailViewHolder) vh;
            final VideoEntry movie = movies.get(index);
            holder.titleView.setText(movie.title);
            RequestBuilder<Bitmap> request = Glide.with(context).asBitmap();
            request.load(movie.image);
            request = request.dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            request.transition(BitmapTransitionOptions.withCrossFade());
            // Disk caching covers both source and decoded forms, while the memory cache is
            // skipped, so every rebind of a tile loads the bitmap from disk.
            request.skipMemoryCache(true)
                    .into(holder.imageView);
            // Recreated on each bind so the captured movie always matches the row currently shown.
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, VideoDetailsActivity.class);
                    intent.putExtra("object", movie);
                    // Every entry gets the same "display" value; MovieAdapter sends no "display"
                    // extra at all.
                    intent.putExtra("display", "2");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
        }
    }

    public class MovieDetailViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView titleView;
        public View rootView;

        public MovieDetailViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.item_movie_image);
            titleView = (TextView) itemView.findViewById(R.id.mgenres);
            rootView = itemView.findViewById(R.id.rootLayout);
            itemView.findViewById(R.id.view);

        }
    }

    /**
     * Stores the list itself rather than a copy, so edits need an adapter notify to appear.
     */
    public MovieDetailAdapter(Context context, List<VideoEntry> movies) {
        this.movies = movies;
        this.context = context;
    }
}
