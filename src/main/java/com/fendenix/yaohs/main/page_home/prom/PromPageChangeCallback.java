package com.fendenix.yaohs.main.page_home.prom;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.datepicker.f0_2;

//PAGE change listen
public final class PromPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public NewPromActivity activity;

    public PromPageChangeCallback(NewPromActivity activity) {
       this.activity= activity;
    }

    /**
     * Keeps the title bar in step with swipes; position matches the title index, since one page
     * exists per title.
     */
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        NewPromActivity activity = this.activity;
        NewPromActivity.selectTitle(activity, position);
        // scroll the title list to the selected item
        f0_2 scroller = new f0_2(activity.titleRecycler.getContext(), 1);
        scroller.setTargetPosition(position);
        activity.titleLayoutManager.startSmoothScroll(scroller);
    }
}
