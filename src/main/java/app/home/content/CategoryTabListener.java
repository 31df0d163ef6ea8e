package app.home.content;

import com.google.android.material.tabs.TabLayout;

/**
 * Forwards one tab callback to the movies fragment; the other two do nothing.
 */
public class CategoryTabListener implements TabLayout.d_2 {
    public final MoviesResponseListener owner;

    public CategoryTabListener(MoviesResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void a(TabLayout.g_2 gState) {

    }

    /**
     * The tab's d value is used as an index into fragment.categories, so tab order must match
     * category order.
     */
    @Override
    public void b(TabLayout.g_2 gState) {
        owner.fragment.showCategory(gState.d);
    }

    @Override
    public void c(TabLayout.g_2 gState) {

    }
}
