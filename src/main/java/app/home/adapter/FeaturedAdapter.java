/*
 * Binds each SliderItem to a card that shows the item's fileType as its title and loads the item's
 * image with Glide. A tap on the card or on its play button runs the same branch. A fileType of
 * "Youtube Video" opens the no-stream dialog built by showNoStreamDialog, and any other item
 * starts PlayerActivity with its url, fileType and id. The adapter keeps the list it was given and
 * reads it on every bind and count. So the caller owns that list and must notify the adapter after
 * changing it.
 */
package app.home.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;

import app.util.LogHelper;

import app.hits.model.SliderItem;

import vallabex.world.com.R;
import vallabex.world.com.activity.home.PlayerActivity;

import java.util.ArrayList;
import java.util.List;


/**
 * Adapter class to display the featured slider items.
 */
public class FeaturedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced by the constructor's list, so the initial empty list is never used when the
     * constructor runs. getItemCount and onBindViewHolder both read it, so the list passed in must
     * not be null.
     */
    public List<SliderItem> items = new ArrayList<>();
    /**
     * Used to load images, to build the no-stream dialog and to start PlayerActivity, so it must
     * be able to do all three.
     */
    public Context context;


    /**
     * Looks up the views of one row_item_featured row once, so binds only set data and listeners.
     */
    public class FeaturedViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText;

        public ImageView posterImage;
        public FrameLayout cardLayout;
        public LinearLayout playButton;


        public FeaturedViewHolder(View v) {
            super(v);

            posterImage = v.findViewById(R.id.item_movie_image);
            cardLayout = v.findViewById(R.id.rootLayout);
            titleText = v.findViewById(R.id.movietitle);
            TextView genresText = v.findViewById(R.id.mgenres);
            playButton = v.findViewById(R.id.btnPlay);


        }
    }

    public FeaturedAdapter(Context context, List<SliderItem> sliderItems) {
        this.items = sliderItems;
        this.context = context;

    }

    /**
     * Builds and shows a cancelable, untitled dialog whose message names the source. For source
     * "Slider Video" the text is "No Stream Available For Slider Video, Check Later." It is static
     * and depends only on the Context passed in, which must be able to host a dialog.
     */
    public static void showNoStreamDialog(Context context, String source) {
        Dialog codeDialog = new Dialog(context);
        codeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        codeDialog.setContentView(R.layout.dialog_about_no_stream);
        codeDialog.setCancelable(true);
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        codeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView message = codeDialog.findViewById(R.id.dataBinding);
        message.setText("No Stream Available For " + source + ", Check Later.");


        // Both dialog buttons do the same thing: they only dismiss the dialog.
        View getBtn = codeDialog.findViewById(R.id.bt_getcode);
        getBtn.setOnClickListener(view -> codeDialog.dismiss());

        View cancelBtn = codeDialog.findViewById(R.id.bt_close);
        cancelBtn.setOnClickListener(view -> codeDialog.dismiss());

        // Copies the window's current attributes and changes only width and height to
        // WRAP_CONTENT, so the dialog sizes to its content and keeps the other settings.
        android.view.WindowManager.LayoutParams lp = new android.view.WindowManager.LayoutParams();
        lp.copyFrom(codeDialog.getWindow().getAttributes());
        lp.width = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;

        codeDialog.show();
        // The adjusted attributes are applied after show(), to the window that is now displayed.
        codeDialog.getWindow().setAttributes(lp);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LogHelper.inflate(viewGroup, R.layout.row_item_featured, viewGroup, false);

        return new FeaturedViewHolder(v);

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FeaturedViewHolder) {
            final FeaturedViewHolder genericViewHolder = (FeaturedViewHolder) holder;

            final SliderItem item = items.get(position);

            // The title view shows fileType, which is the same field the click branches test.
            genericViewHolder.titleText.setText(item.fileType);

            // Loads the image as a bitmap and caches it on disk in every form, but skips the
            // memory cache. So rebinding a recycled row fetches the image again from disk or
            // network.
            Glide.with(context).asBitmap().load(item.image).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).transition(BitmapTransitionOptions.withCrossFade()).skipMemoryCache(true).into(genericViewHolder.posterImage);

            // If movie is clicked, handle item click


            genericViewHolder.cardLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Items whose fileType is "Youtube Video", in any letter case, get the dialog instead of
                    // the player. The fileType must not be null.
                    if (item.fileType.equalsIgnoreCase("Youtube Video")) {
                        showNoStreamDialog(context, "Slider Video");
                    } else {
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when context is not an
                        // Activity. The numeric id goes out as a String through String.valueOf,
                        // type is always "slider" here, and title carries fileType.
                        Intent intent = new Intent(context, PlayerActivity.class);
                        intent.putExtra("url", item.url);
                        intent.putExtra("title", item.fileType);
                        intent.putExtra("type", "slider");
                        intent.putExtra("id", String.valueOf(item.id));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }
            });

            // The play button repeats the card's click logic line for line, so a change to either
            // branch has to be made in both listeners.
            genericViewHolder.playButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (item.fileType.equalsIgnoreCase("Youtube Video")) {
                        showNoStreamDialog(context, "Slider Video");
                    } else {
                        Intent intent = new Intent(context, PlayerActivity.class);
                        intent.putExtra("url", item.url);
                        intent.putExtra("title", item.fileType);
                        intent.putExtra("type", "slider");
                        intent.putExtra("id", String.valueOf(item.id));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }
            });

        }
    }


}
