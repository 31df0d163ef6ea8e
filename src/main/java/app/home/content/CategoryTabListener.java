package app.home.content;

import com.google.android.material.tabs.TabLayout;

/**
 * Forwards one tab callback to the movies fragment; the other two do nothing.
 */
public class CategoryTabListener implements TabLayout.OnTabSelectedListener {
    public final MoviesResponseListener owner;

    public CategoryTabListener(MoviesResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * The tab's getPosition() value is used as an index into fragment.categories, so tab order must match
     * category order.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        owner.fragment.showCategory(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }
}
