/*
 * Handles a tap on a tab in Register3Activity by matching tabs and fragments by position. It marks
 * only the tapped tab as checked and shows the fragment at the same index. It then refreshes the
 * tab adapter so the check state redraws, and smoothly scrolls the tab strip toward the tapped
 * tab.
 */
package com.fendenix.yaohs.main.page_afront.register;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.bean.base.XXTabBean;
import com.fendenix.yaohs.views.CenterLayoutManager;

public final class Register3ItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final Register3Activity activity;

    public Register3ItemClickListener(Register3Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Register3Activity activity = this.activity;
        // With no fragments the tap does nothing; otherwise position also indexes fragments, so
        // fragments needs at least as many entries as tabs.
        if (activity.fragments.size() > 0) {
            for (int i = 0; i < activity.tabs.size(); i++) {
                ((XXTabBean) activity.tabs.get(i)).isCheck = false;
            }

            ((XXTabBean) activity.tabs.get(position)).isCheck = true;

            // The position string is the tag passed to showFragment; for example, tab 2 uses "2".
            activity.showFragment((Fragment) activity.fragments.get(position), "" + position);
            activity.tabAdapter.notifyDataSetChanged();
            // 将选中的标签平滑滚动到可见位置
            RecyclerView.LayoutManager layoutManager = activity.tabLayoutManager;
            View tabView = activity.tabView;
            RecyclerView.SmoothScroller smoothScroller = new CenterLayoutManager.CenterSmoothScroller(tabView.getContext());
            smoothScroller.setTargetPosition(position);
            layoutManager.startSmoothScroll(smoothScroller);
        }
    }
}
