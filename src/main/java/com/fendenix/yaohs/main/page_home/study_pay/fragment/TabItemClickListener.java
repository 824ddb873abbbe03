/*
 * On a tab tap, selects that position through selectTab, smoothly scrolls the strip toward it, and
 * moves the ViewPager to the same page.
 */
package com.fendenix.yaohs.main.page_home.study_pay.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.views.CenterLayoutManager;

public final class TabItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final StudyTabsPagerView tabsView;

    public TabItemClickListener(StudyTabsPagerView tabsView) {
        this.tabsView = tabsView;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        StudyTabsPagerView.selectTab(tabsView, position);
        CenterLayoutManager manager = tabsView.layoutManager;
        // Smoothly scrolls the tab strip to the chosen tab
        RecyclerView.SmoothScroller scroller = new CenterLayoutManager.CenterSmoothScroller(tabsView.recyclerView.getContext());
        scroller.setTargetPosition(position);
        manager.startSmoothScroll(scroller);
        // When this differs from the current page, the ViewPager calls
        // TabPageChangeListener.onPageSelected, which runs selectTab again, so event 100 fires
        // twice for one tap.
        tabsView.viewPager.setCurrentItem(position);
    }
}
