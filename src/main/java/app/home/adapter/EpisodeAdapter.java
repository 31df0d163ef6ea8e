/*
 * Binds Episode rows and marks each one as downloaded or not by looking its id up in the VIDEO
 * table of a local SQLite database. A matching row gives the delete icon and state 1, and no match
 * gives the download icon and state 0. Row taps and download-button taps go to one
 * EpisodeClickListener together with that state, the icon view and a source code of 1 or 2, so the
 * listener can act and then swap the icon.
 */
package app.home.adapter;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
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

import app.hits.model.Episode;

import java.util.ArrayList;
import java.util.List;

public class EpisodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<Episode> episodes = new ArrayList<>();
    public Context context;
    public EpisodeClickListener clickListener;
    public SQLiteDatabase db;
    /**
     * Holds only the state of the most recently bound row: 0 when no VIDEO row exists for the
     * episode, 1 when one does.
     */
    public int downloadState = 0;

    public EpisodeAdapter(Context context, List<Episode> episodes) {
        this.episodes = episodes;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LogHelper.inflate(parent, R.layout.row_player_episodes, parent, false);
        return new EpisodeViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof EpisodeViewHolder) {
            final EpisodeViewHolder view = (EpisodeViewHolder) holder;
            final Episode ep = episodes.get(position);
            // Opened, and created if absent, on every bind; MODE_PRIVATE keeps the database file
            // private to the app.
            db = context.openOrCreateDatabase("JJJH", Context.MODE_PRIVATE, null);
            // Creating the table when it is missing lets the lookup below run on a first launch,
            // where SQLite would otherwise fail with no such table.
            db.execSQL("CREATE TABLE IF NOT EXISTS VIDEO(id VARCHAR,title VARCHAR, desc VARCHAR, file VARCHAR,status VARCHAR,videoName VARCHAR, per VARCHAR, count VARCHAR);");
            String selectString = "SELECT * FROM " + "VIDEO" + " where id=?";

            // The id is passed as a bound argument, and String.valueOf turns it into the text that
            // the query compares against.
            Cursor cursor = db.rawQuery(selectString, new String[]{String.valueOf(ep.id)});

            // Example: if episode 42 has a row in VIDEO, the count is nonzero, so the icon becomes
            // ic_delete and both taps report state 1.
            if (cursor.getCount() == 0) {
                downloadState = 0;
                view.downloadImage.setImageResource(R.drawable.ic_download);
            } else {
                cursor.moveToFirst();
                cursor.getString(3);
                view.downloadImage.setImageResource(R.drawable.ic_delete);
                downloadState = 1;
            }
            // Closed before the rest of the bind, so each bind releases its own cursor.
            cursor.close();
            // The row's taps below pass the state found for this row, not the field's value at tap
            // time, which belongs to the row bound last.
            final int downloadState = this.downloadState;
            view.overview.setText(ep.description);
            view.number.setText(ep.name);
            RequestBuilder<Bitmap> request = Glide.with(this.context).asBitmap();
            request.load(ep.image);
            RequestBuilder<Bitmap> options = request.dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL);
            options.transition(BitmapTransitionOptions.withCrossFade());
            // Images are cached on disk in every form but kept out of the memory cache, so each
            // rebind reads from disk or network.
            options.skipMemoryCache(true).into(view.cover);
            view.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored while clickListener is null.
                    if (clickListener != null) {
                        // The episode is read from the list at tap time, using the position
                        // captured at bind.
                        clickListener.onEpisodeAction(v, episodes.get(position), position,downloadState,view.downloadImage, 1);
                    }
                }
            });
            view.downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // Source 2 marks the download button; the icon view is passed so the
                        // listener can change it after acting.
                        clickListener.onEpisodeAction(v, episodes.get(position), position,downloadState,view.downloadImage, 2);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return episodes.size();
    }

    public class EpisodeViewHolder extends RecyclerView.ViewHolder {
        public ImageView cover,downloadImage;
        public TextView number, overview;
        public View layout;
        public View downloadButton;


        public EpisodeViewHolder(View v) {
            super(v);
            cover = (ImageView) v.findViewById(R.id.epcover);
            number = (TextView) v.findViewById(R.id.epnumber);
            overview = (TextView) v.findViewById(R.id.epoverview);
            layout = v.findViewById(R.id.epLayout);
            downloadButton = v.findViewById(R.id.download);
            downloadImage = (ImageView) v.findViewById(R.id.download_image);

        }
    }

    /**
     * Told of row taps (source 1) and download taps (source 2).
     */
    public interface EpisodeClickListener {
        void onEpisodeAction(View view, Episode episode, int position, int downloadState, ImageView downloadIcon, int source);
    }

}
