package app.search;

import c.a.b.p;
import c.a.b.w.h_2;

import vallabex.world.com.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Posts the security id and token (read from prefs under keys taken from string resources), the
 * user id and the current search text.
 */
public class SearchRequest extends h_2 {
    public final SearchDialogFragment fragment;

    public SearchRequest(SearchDialogFragment fragment, int requestmethod, String url, p.b_2 responselistener, p.a errorlistener) {
        super(requestmethod, url, responselistener, errorlistener);
        this.fragment = fragment;
    }

    @Override
    public Map<String, String> g() {
        Map<String, String> params = new HashMap<String, String>();
        params.put(fragment.r().getString(R.string.security_id), fragment.prefs.readString(fragment.r().getString(R.string.security_id)));
        params.put(fragment.r().getString(R.string.security_token), fragment.prefs.readString(fragment.r().getString(R.string.security_token)));
        params.put("user_id", String.valueOf(fragment.userId));
        params.put("search", fragment.searchText);

        return params;
    }
}
