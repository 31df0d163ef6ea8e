/*
 * Builds the home screen list: each time the view is created it inflates the layout, reads the
 * stored user id, binds a vertical RecyclerView to an adapter over feedItems, empties all six
 * content lists and posts one request to the homepage URL. The request, its response and error
 * listeners and its retry policy are all given this fragment, and the static getters and setter
 * below hand the fragment's lists to any code that holds only the fragment. The adapter keeps the
 * feedItems object itself, so that list is cleared in place rather than replaced.
 */
package vallabex.world.com.activity.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import support.base.compat.helpers.AppUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import app.api.ApiUrls;
import app.api.StatusPrefs;
import app.home.adapter.HomeSliderAdapter;
import app.home.content.HideProgressErrorListener;
import app.home.content.HomeDataResponseListener;
import app.home.content.HomeRetryPolicy;
import app.home.content.SecureHomeRequest;
import app.hits.model.HeadingGroup;
import app.hits.model.ListingResult;
import app.hits.model.ChannelVideo;
import app.hits.model.SliderItem;
import app.hits.model.Language;
import app.hits.model.VideoEntry;

import vallabex.world.com.R;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment {

    public RecyclerView recyclerView;
    public HomeSliderAdapter adapter;

    /**
     * Nothing in this class adds to these lists. They are only cleared in onCreateView, so a
     * recreated view starts from empty lists instead of entries left from an earlier request.
     */
    public List<ListingResult> feedItems = new ArrayList<>();
    public List<SliderItem> sliders = new ArrayList<>();
    public List<ChannelVideo> channelVideos = new ArrayList<>();
    public List<Language> languages = new ArrayList<>();
    public List<VideoEntry> groupVideos = new ArrayList<>();
    public List<HeadingGroup> headingGroups = new ArrayList<>();

    public View rootView;
    public ProgressBar progressBar;

    public StatusPrefs preferences;
    public String userId = "";

    public float defaultRating = 5;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // With null as the parent, the root layout parameters in the XML are not resolved against
        // container. The fragment framework attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_home, null);

        preferences = new StatusPrefs(getActivity());
        userId = preferences.readString(getResources().getString(R.string.pref_userID) );

        progressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_home);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new HomeSliderAdapter(getActivity(), feedItems);
        recyclerView.setAdapter(adapter);


        // The bar is shown before the request is queued, and nothing in this class hides it again.
        progressBar.setVisibility(View.VISIBLE);

        List<VideoEntry> videoEntries = new ArrayList<>();
        List<ListingResult> personalListings = new ArrayList<>();
        feedItems.clear();
        sliders.clear();
        channelVideos.clear();
        languages.clear();
        groupVideos.clear();
        headingGroups.clear();

        // A new queue is created on every call, so each view creation sends its own homepage
        // request.
        RequestQueue requestQueue = AppUtils.newRequestQueue(getActivity());

        SecureHomeRequest listRequest = new SecureHomeRequest(HomeFragment.this, Request.Method.POST, ApiUrls.hitsHomepageUrl, new HomeDataResponseListener(HomeFragment.this), new HideProgressErrorListener(HomeFragment.this));
        listRequest.setRetryPolicy(new HomeRetryPolicy(HomeFragment.this));
        requestQueue.add(listRequest);

        return rootView;
    }

    public static List getSliders(HomeFragment fragment) {
        return fragment.sliders;
    }

    public static List getLanguages(HomeFragment fragment) {
        return fragment.languages;
    }

    public static List getGroupVideos(HomeFragment fragment) {
        return fragment.groupVideos;
    }

    /**
     * Replaces the field with the given list and returns that same list. The adapter is not
     * affected, because it holds feedItems, not groupVideos.
     */
    public static List setGroupVideos(HomeFragment fragment, List groupVideos) {
        fragment.groupVideos = groupVideos;
        return groupVideos;
    }

    public static List getHeadingGroups(HomeFragment fragment) {
        return fragment.headingGroups;
    }

    public static List getChannelVideos(HomeFragment fragment) {
        return fragment.channelVideos;
    }

    public static List getFeedItems(HomeFragment fragment) {
        return fragment.feedItems;
    }

}
