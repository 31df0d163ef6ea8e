/*
 * Parses a JSON array of users from the search response into the fragment's users list, drops
 * entries whose user_id equals the fragment's userId and entries with an id already in the list,
 * and shows the rows through a new UserAdapter. Taps are routed to SearchItemClickHandler once the
 * list is non-empty.
 */
package app.search;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;

import app.home.adapter.UserAdapter;
import app.hits.model.SearchUserItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchResponseListener implements Response.Listener<String> {
    public final SearchDialogFragment fragment;

    public SearchResponseListener(SearchDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        fragment.progressBar.setVisibility(View.GONE);
        Log.d("JSONOBJSTC_COMMENT", response.toString());

        try {
            // A body that is not a JSON array, or an element missing any of the four string keys,
            // throws JSONException; entries added before the failure stay in users.
            JSONArray jsonArray = new JSONArray(response);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                if(!fragment.userId.equals(jsonObject.getString("user_id"))) {
                    boolean inList = false;
                    ArrayList<SearchUserItem> users = fragment.users;
                    String userId = jsonObject.getString("user_id");
                    // Linear scan over the rows kept so far. For example, with userId "5" and
                    // response ids "5", "7", "7", "9", the rows are 7 and 9.
                    for(SearchUserItem user: users) {
                        if (user.getUserId().equals(userId)) {
                            inList = true;
                            break;
                        }
                    }

                    if (!inList) {
                        SearchUserItem searchUser = new SearchUserItem(
                                jsonObject.getString("user_id"),
                                jsonObject.getString("user_name"),
                                jsonObject.getString("user_profile_pic"),
                                jsonObject.getString("followed_by_you"));

                        fragment.users.add(searchUser);
                    }
                }

                // A new adapter is built and attached on each pass, so the list ends up showing
                // the full users list; an empty array leaves the list and adapter untouched.
                fragment.adapter = new UserAdapter(fragment.users, fragment.getActivity(), fragment.userId, 0);

                fragment.resultsList.setAdapter(fragment.adapter);
                fragment.resultsList.setVisibility(View.VISIBLE);
            }

        } catch (JSONException ex) {
            fragment.progressBar.setVisibility(View.GONE);
        } finally {
            // Runs after a parse error too. users is non-empty only if some pass added a row, and
            // that same pass assigned an adapter, so adapter is set here.
            if (fragment.users.size() != 0) {
                fragment.adapter.itemClickListener = new SearchItemClickHandler(this);
            }
        }
    }
}
