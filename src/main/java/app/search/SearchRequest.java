/*
 * Builds the form body of the search POST from the fragment's state at send time: the stored
 * security id and token, the user id and the current search text.
 */
package app.search;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import vallabex.world.com.R;

import java.util.HashMap;
import java.util.Map;

public class SearchRequest extends StringRequest {
    public final SearchDialogFragment fragment;

    public SearchRequest(SearchDialogFragment fragment, int requestmethod, String url, Response.Listener<String> responselistener, Response.ErrorListener errorlistener) {
        super(requestmethod, url, responselistener, errorlistener);
        this.fragment = fragment;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        // The same string resource serves as both the form field name and the preference key, so
        // each stored value is sent under its own key name.
        params.put(fragment.getResources().getString(R.string.security_id), fragment.prefs.readString(fragment.getResources().getString(R.string.security_id)));
        params.put(fragment.getResources().getString(R.string.security_token), fragment.prefs.readString(fragment.getResources().getString(R.string.security_token)));
        // String.valueOf turns a null userId into the text "null" instead of throwing.
        params.put("user_id", String.valueOf(fragment.userId));
        params.put("search", fragment.searchText);

        return params;
    }
}
