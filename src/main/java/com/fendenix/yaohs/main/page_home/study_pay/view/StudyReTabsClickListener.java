/*
 * Handles a click in the course tab strip by smooth-scrolling toward the clicked tab. It then
 * hands the position to StudyReTabsView.selectTab, which does the checking and notifying.
 */
package com.fendenix.yaohs.main.page_home.study_pay.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.views.CenterLayoutManager;

public final class StudyReTabsClickListener implements BaseQuickAdapter.OnItemClickListener
{

	public final StudyReTabsView reTabsView;

	public StudyReTabsClickListener(StudyReTabsView reTabsView)
	{
		this.reTabsView = reTabsView;
	}

	@Override
	public final void onItemClick(BaseQuickAdapter adapter, View view, int position)
	{
		StudyReTabsView tabsView = this.reTabsView;
		CenterLayoutManager layout = tabsView.layoutManager;
		Context context = tabsView.recyclerView.getContext();
		int targetPosition = position;

		// 平滑滚动到点击的位置
		RecyclerView.SmoothScroller centerScroller = (RecyclerView.SmoothScroller) (new CenterLayoutManager.CenterSmoothScroller(context));
		RecyclerView.SmoothScroller smoothScroller = centerScroller;
		smoothScroller.setTargetPosition(targetPosition);
		layout.startSmoothScroll(smoothScroller);
		// Selection runs after the scroll has only been started. Because the scroll is animated
		// over later frames, the listener is notified before it finishes.
		tabsView.selectTab(position);
	}
}
