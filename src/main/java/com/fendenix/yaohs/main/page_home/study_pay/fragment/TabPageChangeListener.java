/*
 * Keeps the tab strip in step with the pager: each newly selected page is passed to selectTab, and
 * the strip scrolls smoothly toward the matching tab. Scroll progress and scroll-state changes are
 * ignored.
 */
package com.fendenix.yaohs.main.page_home.study_pay.fragment;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fendenix.yaohs.views.CenterLayoutManager;

public final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    public final StudyTabsPagerView tabsView;

    public TabPageChangeListener(StudyTabsPagerView tabsView) {
        this.tabsView = tabsView;
    }

    @Override
    public final void onPageSelected(int position) {
        // Because selectTab also notifies the listener, swiping to a page delivers that page's
        // content as event 100, just as a tap does.
        StudyTabsPagerView.selectTab(tabsView, position);
        CenterLayoutManager manager = tabsView.layoutManager;
        // Smoothly scrolls the tab strip to the selected page's tab
        RecyclerView.SmoothScroller scroller = new CenterLayoutManager.CenterSmoothScroller(tabsView.recyclerView.getContext());
        scroller.setTargetPosition(position);
        manager.startSmoothScroll(scroller);
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }
}
