/*
 * Handles a click on one of the fixed category tabs. It makes the clicked tab the only checked
 * one, redraws the list and reports the tab to the view's listener with code 100. It then
 * smooth-scrolls the strip toward that tab.
 */
package com.fendenix.yaohs.main.page_home.study_pay.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.bean.base.XXTabBean;
import com.fendenix.yaohs.views.CenterLayoutManager;

public final class StudyFenlleiClickListener implements BaseQuickAdapter.OnItemClickListener
{

	public final StudyFenlleiView fenleiView;

	public StudyFenlleiClickListener(StudyFenlleiView fenleiView)
	{
		this.fenleiView = fenleiView;
	}

	@Override
	public final void onItemClick(BaseQuickAdapter adapter, View view, int position)
	{
		StudyFenlleiView fenlei = this.fenleiView;
		// Clearing every flag first keeps exactly one tab checked. Each entry is cast to
		// XXTabBean, so tabs must hold only that type.
		int index = 0;
		for(int len = fenlei.tabs.size(); index < len; ++index)
		{
			XXTabBean tab = (XXTabBean) fenlei.tabs.get(index);
			tab.isCheck = false;
		}
		XXTabBean tabBean = (XXTabBean) fenlei.tabs.get(position);
		tabBean.isCheck = true;
		fenlei.adapter.notifyDataSetChanged();
		fenlei.getListener().onCallback(100, fenlei.tabs.get(position));
		// Scrolling starts only after the callback, and it goes through the view's own centering
		// layout manager.
		CenterLayoutManager layout = fenlei.layoutManager;
		Context context = fenlei.recyclerView.getContext();
		int targetPosition = position;

		// 平滑滚动到点击的位置
		RecyclerView.SmoothScroller centerScroller = (RecyclerView.SmoothScroller) (new CenterLayoutManager.CenterSmoothScroller(context));
		RecyclerView.SmoothScroller smoothScroller = centerScroller;
		smoothScroller.setTargetPosition(targetPosition);
		layout.startSmoothScroll(smoothScroller);
	}
}
