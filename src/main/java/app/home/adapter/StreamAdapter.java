package app.home.adapter;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import common.util.LogHelper;

import app.hits.model.Movie;
import app.home.content.MoviesFragment;

import vallabex.world.com.R;
import vallabex.world.com.activity.home.PlayerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Streaming titles. A tap plays "Youtube Video" entries through MoviesFragment.playYoutube and
 * opens every other entry in PlayerActivity.
 */
public class StreamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<Movie> items = new ArrayList<>();
    public Context context;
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
            c.c.a.h_2 request = c.c.a.b_2.d(this.context).l();
            request.v(item.image);
            c.c.a.h_2 options = (c.c.a.h_2) ((c.c.a.h_2) request.e()).d(c.c.a.n.u.k.a_4);
            options.x(c.c.a.n.w.c.g_2.b());
            ((c.c.a.h_2) options.m(true)).u(view.image);
            view.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored until clickListener is set. It must be a
                    // MoviesFragment.StreamListener, whose fragment supplies the context and
                    // starts the player.
                    if (clickListener != null) {
                        // The item is read again at click time, using the position captured at
                        // bind.
                        Movie movie = items.get(position);
                        MoviesFragment.StreamListener listener = (MoviesFragment.StreamListener) clickListener;
                        // The match is case-insensitive on the exact text "Youtube Video".
                        // videoType must be non-null, or this call throws.
                        if (movie.videoType.equalsIgnoreCase("Youtube Video")) {
                            // Only the title is passed; url and id are not used on this path.
                            MoviesFragment.playYoutube(listener.fragment.g(), movie.title);
                        } else {
                            Intent intent = new Intent(listener.fragment.g(), PlayerActivity.class);
                            // PlayerActivity receives url, id, title and the fixed type "movie".
                            intent.putExtra("url", movie.url);
                            intent.putExtra("id", movie.id);
                            intent.putExtra("title", movie.title);
                            intent.putExtra("type", "movie");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // The new screen scales up from the tapped view's position and size.
                            listener.fragment.q0(intent,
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
            container = v.findViewById(R.id.upcoming_relative);

        }
    }

    /**
     * Empty marker type; callers cast it to MoviesFragment.StreamListener.
     */
    public interface StreamClickListener {

    }

}
