/*
 * Advances the owner's slider by one page on each timer tick. run executes on the Timer thread, so
 * it posts the step to the RecyclerView's UI thread, where currentPage grows and wraps to 0 at the
 * slide count.
 */
package app.home.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.TimerTask;

public class SliderTask extends TimerTask {
    public final List items;
    public final HomeSliderAdapter owner;
    public final RecyclerView recyclerView;

    public SliderTask(HomeSliderAdapter owner, RecyclerView recyclerView, List items) {
        this.owner = owner;
        this.recyclerView = recyclerView;
        this.items = items;
    }

    public void run() {
        recyclerView.post(new Runnable() {
            public void run() {
                owner.currentPage++;
                if (owner.currentPage == items.size()) {
                    owner.currentPage = 0;
                }
                recyclerView.scrollToPosition(owner.currentPage);
            }
        });
    }
}
