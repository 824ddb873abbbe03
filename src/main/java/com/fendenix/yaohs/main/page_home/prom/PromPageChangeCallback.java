/*
 * Keeps the title row in step with swipes: each newly selected page checks the title at the same
 * index and scrolls it to the centre of the row.
 */
package com.fendenix.yaohs.main.page_home.prom;

import androidx.viewpager2.widget.ViewPager2;

import com.fendenix.yaohs.views.CenterLayoutManager;

//PAGE change listen
public final class PromPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public NewPromActivity activity;

    public PromPageChangeCallback(NewPromActivity activity) {
       this.activity= activity;
    }

    public void onPageSelected(int position) {
        super.onPageSelected(position);
        NewPromActivity activity = this.activity;
        // Page position equals title index because the activity builds its fragments in title
        // order.
        NewPromActivity.selectTitle(activity, position);
        // scroll the title list to the selected item
        CenterLayoutManager.CenterSmoothScroller scroller = new CenterLayoutManager.CenterSmoothScroller(activity.titleRecycler.getContext());
        scroller.setTargetPosition(position);
        activity.titleLayoutManager.startSmoothScroll(scroller);
    }
}
