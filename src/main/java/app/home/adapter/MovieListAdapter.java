/*
 * Binds each VideoEntry to a row with its title and image. Tapping the row opens
 * VideoDetailsActivity with the whole entry as an extra. When highlightFirst is set, only the
 * first row shows its divider view, and every other row hides it. With the flag off, all dividers
 * are hidden.
 */
package app.home.adapter;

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

import app.hits.model.VideoEntry;

import vallabex.world.com.R;
import vallabex.world.com.activity.home.VideoDetailsActivity;

import java.util.ArrayList;
import java.util.List;


/**
 * Adapter class to display a list of movies.
 */
public class MovieListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced by the constructor's list, which must not be null.
     */
    public List<VideoEntry> items = new ArrayList<>();
    public Context context;
    /**
     * Set once by the constructor and read on each bind to decide the divider at position 0.
     */
    public boolean highlightFirst = false;


    /**
     * titleText is bound to the mgenres view and shows the entry title, not genres.
     */
    public class MovieViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText;

        public ImageView posterImage;

        public View rootLayout;

        public View divider;


        public MovieViewHolder(View v) {
            super(v);

            posterImage = v.findViewById(R.id.item_movie_image);
            titleText = v.findViewById(R.id.mgenres);
            rootLayout = v.findViewById(R.id.rootLayout);
            divider = v.findViewById(R.id.view);


        }
    }

    public MovieListAdapter(Context context, List<VideoEntry> movieResults, boolean highlightFirst) {
        this.items = movieResults;
        this.context = context;
        this.highlightFirst = highlightFirst;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LogHelper.inflate(viewGroup, R.layout.item_movie_2, viewGroup, false);

        return new MovieListAdapter.MovieViewHolder(v);

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MovieListAdapter.MovieViewHolder) {
            final MovieListAdapter.MovieViewHolder genericViewHolder = (MovieListAdapter.MovieViewHolder) holder;

            final VideoEntry movieResult = items.get(position);

            // Both branches set visibility because holders are recycled: a holder that showed the
            // divider at position 0 would keep it when rebound elsewhere. With the flag on,
            // positions 0, 1 and 2 give VISIBLE, GONE and GONE.
            if (highlightFirst && position == 0) {
                genericViewHolder.divider.setVisibility(View.VISIBLE);
            } else {
                genericViewHolder.divider.setVisibility(View.GONE);
            }
            genericViewHolder.titleText.setText(movieResult.title);

            // The same Glide setup as the other adapters here: disk cache for all forms, no memory
            // cache, and loading straight into the poster view.
            Glide.with(context).asBitmap().load(movieResult.image).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).transition(BitmapTransitionOptions.withCrossFade()).skipMemoryCache(true).into(genericViewHolder.posterImage);

            // If movie is clicked, handle item click


            genericViewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, VideoDetailsActivity.class);
                    // The whole entry is passed as an extra, so VideoEntry has to be a type that
                    // putExtra accepts.
                    intent.putExtra("object", movieResult);
                    // display is always "2" from this adapter. FLAG_ACTIVITY_NEW_TASK lets a
                    // non-Activity context start the screen.
                    intent.putExtra("display", "2");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);

                }
            });
        }
    }


}
