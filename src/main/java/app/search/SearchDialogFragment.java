/*
 * Runs a people search as the user types. Each text change sends a POST through SearchRequest,
 * which reads searchText, prefs and userId back from this fragment when its parameters are built.
 * SearchResponseListener fills users and the results list, and SearchErrorListener hides the
 * progress bar on failure. Because the request and both listeners read these public fields later,
 * onTextChanged must set searchText, prefs and users before it queues the request.
 */
package app.search;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import support.base.compat.helpers.AppUtils;

import app.home.adapter.UserAdapter;
import app.hits.model.SearchUserItem;
import app.api.ApiUrls;
import app.api.StatusPrefs;

import vallabex.world.com.R;

import java.util.ArrayList;

public class SearchDialogFragment extends DialogFragment {
    public StatusPrefs prefs;
    public ArrayList<SearchUserItem> users;
    public RecyclerView resultsList;
    public EditText searchInput;
    public SearchHost searchHost;
    public String searchText = "";
    public interface SearchHost {
    }
    public ImageButton closeButton;
    public String userId = "";
    public View rootView;
    public UserAdapter adapter;
    public ProgressBar progressBar;

    /**
     * Builds a plain Dialog with the fragment's theme and no title bar; the visible content comes
     * from onCreateView.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), getTheme());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list, input, progress bar and close button are looked up once and kept in fields,
        // because the response and error listeners reach them through the fragment after the
        // request returns.
        rootView = inflater.inflate(R.layout.dialog_search, container, false);
        resultsList = rootView.findViewById(R.id.rvUsers);
        searchInput = rootView.findViewById(R.id.et_name);
        progressBar = rootView.findViewById(R.id.progress_bar);
        closeButton = rootView.findViewById(R.id.bt_close);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        resultsList.setLayoutManager(layoutManager);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchDialogFragment.this.dismiss();
            }
        });

        // Only onTextChanged does any work, so every keystroke, deletion or paste starts its own
        // search request.
        searchInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // searchText is stored here because SearchRequest.getParams reads the field when
                // Volley sends the request, not when the request object is built.
                searchText = searchInput.getText().toString();
                // prefs must be set before queuing, since getParams reads the security id and
                // token from it.
                prefs = new StatusPrefs(getActivity());
                progressBar.setVisibility(View.VISIBLE);
                // Replaces users with an empty list for this search; SearchResponseListener
                // appends to whatever list this field holds when it runs and skips ids already in
                // it.
                users = new ArrayList<>();
                // A new request queue is created from the activity for each text change.
                RequestQueue requestQueue = AppUtils.newRequestQueue(getActivity());
                Request<String> search = new SearchRequest(
                        SearchDialogFragment.this,
                        Request.Method.POST,
                        ApiUrls.connectBase + "search_connect_people",
                        new SearchResponseListener(SearchDialogFragment.this),
                        new SearchErrorListener(SearchDialogFragment.this)
                );

                search.setRetryPolicy(new SearchRetryPolicy(SearchDialogFragment.this));
                requestQueue.add(search);

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        return rootView;
    }
}
