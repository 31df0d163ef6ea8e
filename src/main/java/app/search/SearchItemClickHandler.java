/*
 * Turns a tap on a search result into the send-money screen when the dialog is hosted by a money
 * search, passing the tapped user's id and name and the host activity's amount as intent extras.
 */
package app.search;

import android.content.Intent;
import android.view.View;

import app.home.adapter.UserAdapter;
import app.hits.model.SearchUserItem;

import vallabex.world.com.activity.more.ActivitySendMoney;
import vallabex.world.com.activity.more.MoneyActivityNew;

/**
 * Handles taps on search results. A "follow" action (compared case-insensitively) is ignored. Any
 * other action may open ActivitySendMoney and always ends with dismiss() on the fragment,
 * whether or not a screen was started.
 */
public class SearchItemClickHandler implements UserAdapter.UserItemClickListener {
    public final SearchResponseListener responseListener;

    public SearchItemClickHandler(SearchResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    @Override
    public void onItemClick(View view, SearchUserItem item, int position, final String actionType) {
        // The comparison is called on actionType, so it must not be null; "Follow" or "FOLLOW" are
        // ignored just like "follow".
        if(!actionType.equalsIgnoreCase("follow")) {
            SearchDialogFragment fragment = responseListener.fragment;
            String userID = item.getUserId();
            String userName = item.getUserName();

            if (null != fragment.searchHost) {
                // Treats searchHost as a MoneyActivityNew.MoneySearchHost, so any other SearchHost
                // type throws ClassCastException here. The screen opens only when the fragment's
                // userId equals the host activity's userId.
                if (fragment.userId.equals(((MoneyActivityNew.MoneySearchHost) fragment.searchHost).activity.userId)) {
                    Intent intent = new Intent(((MoneyActivityNew.MoneySearchHost) fragment.searchHost).activity.getApplicationContext(), ActivitySendMoney.class);
                    intent.putExtra("userID", userID);
                    intent.putExtra("userName", userName);
                    intent.putExtra("amount", ((MoneyActivityNew.MoneySearchHost) fragment.searchHost).activity.amount);
                    ((MoneyActivityNew.MoneySearchHost)fragment.searchHost).activity.startActivity(intent);
                }
            }
            responseListener.fragment.dismiss();
        }
    }
}
