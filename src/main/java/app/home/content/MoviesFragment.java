/*
 * Shows movies grouped by category, with one tab per category and a single-column list of the
 * selected category's movies. onCreateView resets the tabs and lists, shows the spinner and queues
 * one POST request. MoviesResponseListener then builds tabs and categories and calls showCategory
 * for the first one, and CategoryTabListener calls it on later tab selections. The public fields
 * are the state these classes share: MoviesRequest reads sessionStore and userId, the response
 * listener fills categories, and showCategory reads categories and replaces movieList and
 * movieAdapter. Tab positions must line up with indexes in categories.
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

import app.home.adapter.StreamAdapter;
import app.hits.model.HeadingSection;
import app.hits.model.Movie;
import app.api.ApiUrls;
import app.api.StatusPrefs;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import support.base.compat.helpers.AppUtils;

import com.google.android.material.tabs.TabLayout;

import vallabex.world.com.R;

import java.util.ArrayList;

public class MoviesFragment extends Fragment {
    public View rootView;
    public StatusPrefs sessionStore;
    public GridLayoutManager gridLayoutManager;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public String userId = "";
    public ArrayList<Movie> movieList;
    public ArrayList<Movie> categoryMovies;
    public TabLayout tabLayout;
    public ArrayList<HeadingSection> categories;
    public StreamAdapter movieAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // No parent is passed to inflate, so the root view is returned unattached for the fragment
        // host to place.
        rootView = inflater.inflate(R.layout.fragment_movies, null);
        sessionStore = new StatusPrefs(getActivity());
        userId = sessionStore.readString(getResources().getString(R.string.pref_userID));

        // initializing various widgets
        progressBar = rootView.findViewById(R.id.progress_bar);
        recyclerView = rootView.findViewById(R.id.rv_home);
        tabLayout = rootView.findViewById(R.id.category_tabs);

        // setting grid layout specification
        gridLayoutManager = new GridLayoutManager(getActivity().getApplicationContext(), 1, GridLayoutManager.VERTICAL, false);
        // One span in vertical orientation turns the grid into a single-column scrolling list.
        recyclerView.setLayoutManager(gridLayoutManager);

        // instantiating movie list and dashboard controls
        // created but never attached to the list
        new PagerSnapHelper();
        // Clearing tabs and lists gives a recreated view an empty start, so old tabs cannot sit
        // ahead of new ones and break the position-to-category match.
        tabLayout.removeAllTabs();
        movieList = new ArrayList<>();
        categories = new ArrayList<>();
        categoryMovies = new ArrayList<>();

        // Tabs stay hidden until the response listener shows them; the spinner shows until a
        // listener hides it.
        tabLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        RequestQueue mRequestQueue = AppUtils.newRequestQueue(getActivity());
        // Success goes to MoviesResponseListener, which builds tabs and categories, and failure
        // goes to MoviesErrorListener; the retry policy is set before the request is queued.
        MoviesRequest moviesRequest = new MoviesRequest(this, Request.Method.POST, ApiUrls.moviesUrl, new MoviesResponseListener(this), new MoviesErrorListener(this));
        //set retry policy
        moviesRequest.setRetryPolicy(new MoviesRetryPolicy(this));
        mRequestQueue.add(moviesRequest);

        return rootView;
    }

    /**
     * Rebuilds the list from the category at tabPosition, which must be a valid index or
     * ArrayList.get throws IndexOutOfBoundsException. Each movie is copied into a new Movie whose
     * category is the section's title. Example: with Drama holding two movies and Comedy none,
     * position 0 shows two rows and position 1 hides the list.
     */
    public void showCategory(int tabPosition) {
        // A new list on each call, so switching tabs never mixes movies from two categories.
        movieList = new ArrayList<>();
        for (int i = 0; i < categories.get(tabPosition).movies.size(); i++) {
            Movie movie = new Movie(categories.get(tabPosition).movies.get(i).id, categories.get(tabPosition).movies.get(i).title, categories.get(tabPosition).movies.get(i).description, categories.get(tabPosition).movies.get(i).image, categories.get(tabPosition).movies.get(i).fileType, categories.get(tabPosition).movies.get(i).youtubeUrl, categories.get(tabPosition).title, categories.get(tabPosition).movies.get(i).continueWatchingTime);
            movieList.add(movie);
        }
        if (movieList.size() > 0) {
            movieAdapter = new StreamAdapter(getActivity(), movieList);
            recyclerView.setAdapter(movieAdapter);
            AppUtils.animateList(recyclerView, getActivity());
            // Visibility is restored here because an earlier empty category may have hidden the
            // list.
            recyclerView.setVisibility(View.VISIBLE);
            // Each selection builds a new adapter, so its listener has to be set again every time.
            movieAdapter.clickListener = new StreamListener(this);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a titleless, cancelable dialog with both buttons just dismissing it; e.g. title "News"
     * gives "No Stream Available For News, Check Later."
     */
    public static void showNoStreamDialog(Context context, String title) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_about_no_stream);
        // Cancelable, so the back key closes the dialog too, besides the two buttons.
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView text = dialog.findViewById(R.id.dataBinding);
        text.setText("No Stream Available For " + title + ", Check Later.");
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copying the current window attributes first means only width and height change when they
        // are applied after show().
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
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Listener attached to the movie adapter; the adapter reaches the fragment through it.
     */
    public static class StreamListener implements StreamAdapter.StreamClickListener {
        /**
         * The fragment that built the adapter, set once in showCategory.
         */
        public final MoviesFragment fragment;

        public StreamListener(MoviesFragment fragment) {
            this.fragment = fragment;
        }
    }
}
