/*
 * Builds a single-column channel list: the view is inflated, the saved user id is read, and one
 * POST request is queued whose callbacks fill the list later. The fields are public because the
 * request and its listeners use them directly. ChannelsRequest reads sessionStore and userId when
 * the body is built, ChannelsResponseListener replaces channels and sets channelAdapter, and both
 * listeners hide progressBar. So sessionStore and userId have to be set before the request is
 * added to the queue. The static dialog helper stands apart and needs only a Context.
 */
package app.home.content;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.home.adapter.UpcomingAdapter;
import app.hits.model.UpcomingItem;
import app.api.ApiUrls;
import app.api.StatusPrefs;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import support.base.compat.helpers.AppUtils;

import com.google.android.material.tabs.TabLayout;

import vallabex.world.com.R;

import java.util.ArrayList;

public class ChannelsFragment extends Fragment {
    public View rootView;
    public StatusPrefs sessionStore;
    public GridLayoutManager gridLayoutManager;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public String userId = "";
    public ArrayList<UpcomingItem> channels;
    public TabLayout tabLayout;
    public UpcomingAdapter channelAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout's root is not attached here; the fragment
        // host attaches the returned view.
        rootView = inflater.inflate(R.layout.fragment_movies, null);
        sessionStore = new StatusPrefs(getActivity());
        // Whatever the store returns for this key is later sent as the user_id form field.
        userId = sessionStore.readString(getResources().getString(R.string.pref_userID));

        // initializing various widgets
        progressBar = rootView.findViewById(R.id.progress_bar);
        recyclerView = rootView.findViewById(R.id.rv_home);
        tabLayout = rootView.findViewById(R.id.category_tabs);
        // The channels screen reuses the movies layout but has no categories, so its tab strip
        // stays hidden.
        tabLayout.setVisibility(View.GONE);
        // setting grid layout specification
        gridLayoutManager = new GridLayoutManager(getActivity().getApplicationContext(), 1, GridLayoutManager.VERTICAL, false);
        // One span and vertical orientation make the grid behave as a plain single-column
        // scrolling list.
        recyclerView.setLayoutManager(gridLayoutManager);

        // instantiating channel list
        // created but never attached to the list
        new PagerSnapHelper();
        channels = new ArrayList<>();

        tabLayout.setVisibility(View.GONE);
        // The spinner shows until either listener hides it, on success or on error.
        progressBar.setVisibility(View.VISIBLE);
        channels = new ArrayList<>();
        RequestQueue mRequestQueue = AppUtils.newRequestQueue(getActivity());
        // The endpoint path is appended to the shared base URL; responses go to
        // ChannelsResponseListener and failures to ChannelsErrorListener.
        ChannelsRequest channelsRequest = new ChannelsRequest(this, Request.Method.POST, ApiUrls.hitsBase + "hits_upcoming_videos_list", new ChannelsResponseListener(this), new ChannelsErrorListener(this));
        //set retry policy
        channelsRequest.setRetryPolicy(new ChannelsRetryPolicy(this));
        // Queueing starts the network call off the main thread; the result arrives later through
        // the listeners, after onCreateView has returned.
        mRequestQueue.add(channelsRequest);

        return rootView;
    }

    /**
     * Same dialog as in MoviesFragment; e.g. title "Sports" gives "No Stream Available For Sports,
     * Check Later."
     */
    public static void showNoStreamDialog(Context context, String title) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_about_no_stream);
        dialog.setCancelable(true);
        // A transparent window background removes the default dialog backdrop behind the layout.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView text = dialog.findViewById(R.id.dataBinding);
        text.setText("No Stream Available For " + title + ", Check Later.");
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Starting from a copy of the window's current attributes means only width and height
        // change when they are applied.
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        View dialogButton = dialog.findViewById(R.id.bt_getcode);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        View closeButton = dialog.findViewById(R.id.bt_close);
        // if button is clicked, close the custom dialog
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // The wrap-content size is applied after show(), once the window exists on screen.
        dialog.getWindow().setAttributes(lp);
    }
}
