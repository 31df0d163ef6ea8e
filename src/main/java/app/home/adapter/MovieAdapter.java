/*
 * Binds each VideoEntry to an item_movie_all tile, showing its title and loading its image URL
 * with Glide as a bitmap. The list and context are kept from the constructor; the same context
 * serves image loading and starting the details screen, and the start adds NEW_TASK so a
 * non-Activity context also works.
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

/**
 * Adapter for movie tiles. Tapping a tile opens VideoDetailsActivity with its VideoEntry in the
 * extra "object".
 */
public class MovieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced by the constructor argument; its size is the tile count and it must not be null.
     */
    public List<VideoEntry> movies = new ArrayList<>();
    public Context context;

    @Override
    public int getItemCount() {
        return movies.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LogHelper.inflate(parent, R.layout.item_movie_all, parent, false);
        return new MovieViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int index) {
        // Only MovieViewHolder is created here, so every bound holder passes this check.
        if (vh instanceof MovieViewHolder) {
            MovieViewHolder holder = (MovieViewHolder) vh;
            final VideoEntry movie = movies.get(index);
            holder.titleView.setText(movie.title);
            RequestBuilder<Bitmap> request = Glide.with(context).asBitmap();
            request.load(movie.image);
            request = request.dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            request.transition(BitmapTransitionOptions.withCrossFade());
            // DiskCacheStrategy.ALL keeps source and decoded images on disk while skipMemoryCache
            // bypasses the memory cache, so a rebound tile is read back from disk, not memory.
            request.skipMemoryCache(true)
                    .into(holder.imageView);
            // The listener is recreated per bind and captures this row's movie, so a recycled tile
            // never opens the entry it showed before.
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, VideoDetailsActivity.class);
                    intent.putExtra("object", movie);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
        }
    }

    public class MovieViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView titleView;
        public View rootView;

        public MovieViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.item_movie_image);
            titleView = (TextView) view.findViewById(R.id.mgenres);
            rootView = view.findViewById(R.id.rootLayout);
            view.findViewById(R.id.view);


        }
    }

    /**
     * Keeps both arguments as given; later changes to the list appear only once the adapter is
     * notified.
     */
    public MovieAdapter(Context context, List<VideoEntry> movies) {
        this.movies = movies;
        this.context = context;
    }
}
