/*
 * Shows DownloadRecord rows with a name, a description and an image loaded by Picasso. It reports
 * two kinds of tap to a single DownloadClickListener: a tap on the row and a tap on its delete
 * button, told apart by the action string. The adapter itself only reads items by position and
 * acts on nothing, so whoever sets clickListener decides what viewing or deleting does.
 */
package app.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.util.LogHelper;

import app.hits.model.DownloadRecord;

import vallabex.world.com.R;

import java.util.ArrayList;
import java.util.List;

public class DownloadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor stores the caller's list by reference, so changes to it show only after the
     * caller notifies the adapter.
     */
    public List<DownloadRecord> items = new ArrayList<>();
    /**
     * Set from outside after construction; until then it is null, which turns both taps into
     * no-ops.
     */
    public DownloadClickListener clickListener;

    public DownloadAdapter(Context context, List<DownloadRecord> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LogHelper.inflate(parent, R.layout.item_download, parent, false);
        return new DownloadViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof DownloadViewHolder) {
            DownloadViewHolder view = (DownloadViewHolder) holder;
            final DownloadRecord p = items.get(position);

            view.name.setText(p.name);
            view.desc.setText(p.description);
            // Picasso shows the jw drawable while the image loads, and the null callback means no
            // success or error hook is run.
            RequestCreator requestCreator = Picasso.get().load(p.image);

            requestCreator.placeholder(R.drawable.jw);
            requestCreator.into(view.image, null);

            view.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored while clickListener is null. p and
                    // position are the values captured at bind.
                    if (clickListener != null) {
                        clickListener.onItemClick(v, p, position, "view");
                    }
                }
            });
            // Works like the row tap but sends action "delete"; the adapter removes nothing
            // itself, so the listener has to change the list and notify.
            view.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onItemClick(v, p, position, "delete");
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class DownloadViewHolder extends RecyclerView.ViewHolder {

        public TextView desc;
        public TextView name;
        public ImageView image;
        public View container;
        public ImageButton deleteButton;

        /**
         * Looks up the row's views once per holder, so each bind only sets values on them.
         */
        public DownloadViewHolder(View v) {
            super(v);
            desc = (TextView) v.findViewById(R.id.desc);
            name = (TextView) v.findViewById(R.id.name);
            container = (View) v.findViewById(R.id.lyt_parent);
            deleteButton = (ImageButton) v.findViewById(R.id.delete);
            image = (ImageView) v.findViewById(R.id.image);
        }
    }

    /**
     * Told of row taps ("view") and delete taps ("delete").
     */
    public interface DownloadClickListener {
        void onItemClick(View view, DownloadRecord record, int position, String action);
    }

}
