/*
 * Binds Movie rows with a title, an overview and an image loaded by Glide. A row tap does nothing
 * until clickListener is set. After that, the listener is cast to MoviesFragment.StreamListener,
 * and its fragment supplies the activity for either the no-stream dialog or the PlayerActivity
 * launch, depending on the movie's videoType.
 */
package app.home.adapter;

import android.app.ActivityOptions;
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

import app.hits.model.Movie;
import app.home.content.MoviesFragment;

import vallabex.world.com.R;
import vallabex.world.com.activity.home.PlayerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Streaming titles. A tap on a "Youtube Video" entry shows MoviesFragment.showNoStreamDialog and
 * opens every other entry in PlayerActivity.
 */
public class StreamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stored by reference, so items.get(position) at tap time reads whatever the list holds by
     * then.
     */
    public List<Movie> items = new ArrayList<>();
    public Context context;
    /**
     * StreamClickListener declares no methods, so only the cast below makes it useful; a listener
     * of another type makes the tap throw ClassCastException.
     */
    public StreamClickListener clickListener;

    public StreamAdapter(Context context, List<Movie> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LogHelper.inflate(parent, R.layout.item_show_streaming, parent, false);
        return new StreamViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof StreamViewHolder) {
            StreamViewHolder view = (StreamViewHolder) holder;
            Movie item = items.get(position);
            view.title.setText(item.title);
            view.overview.setText(item.overview);
            RequestBuilder<Bitmap> request = Glide.with(this.context).asBitmap();
            request.load(item.image);
            RequestBuilder<Bitmap> options = request.dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL);
            options.transition(BitmapTransitionOptions.withCrossFade());
            // Cached on disk but not in memory, so each bind reloads from disk or network.
            options.skipMemoryCache(true).into(view.image);
            view.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // Read at tap time using the position captured at bind.
                        Movie movie = items.get(position);
                        MoviesFragment.StreamListener listener = (MoviesFragment.StreamListener) clickListener;
                        // The comparison ignores case, so "youtube video" also takes this branch;
                        // a null videoType would throw NullPointerException.
                        if (movie.videoType.equalsIgnoreCase("Youtube Video")) {
                            MoviesFragment.showNoStreamDialog(listener.fragment.getActivity(), movie.title);
                        } else {
                            Intent intent = new Intent(listener.fragment.getActivity(), PlayerActivity.class);
                            // PlayerActivity receives the stream url, id and title, with type
                            // fixed to "movie".
                            intent.putExtra("url", movie.url);
                            intent.putExtra("id", movie.id);
                            intent.putExtra("title", movie.title);
                            intent.putExtra("type", "movie");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // Started through the fragment with a scale-up animation built from
                            // the tapped view's position and size.
                            listener.fragment.startActivity(intent,
                                    ActivityOptions.makeScaleUpAnimation(v, (int) v.getX(), (int) v.getY(),
                                    v.getWidth(), v.getHeight()).toBundle());
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class StreamViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView title,overview;
        public View container;

        public StreamViewHolder(View v) {
            super(v);
            image = (ImageView) v.findViewById(R.id.image_view_show_card);
            title = (TextView) v.findViewById(R.id.stream_title);
            overview = (TextView) v.findViewById(R.id.stream_overview);
            // The whole card under upcoming_relative takes the tap.
            container = v.findViewById(R.id.upcoming_relative);

        }
    }

    /**
     * An empty marker type; the adapter only ever uses it through the cast to
     * MoviesFragment.StreamListener.
     */
    public interface StreamClickListener {

    }

}
