/*
 * Shows a horizontal strip of course tabs whose entries are filled in from outside through the
 * public tabs list. iniCreate creates the empty list and the adapter over it, and iniView binds
 * both to the RecyclerView with a centering layout manager. initListener attaches the click
 * handler, which scrolls and then calls selectTab.
 */
package com.fendenix.yaohs.main.page_home.study_pay.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.study_bean.StudyTabBean;
import com.fendenix.yaohs.views.CenterLayoutManager;

import java.util.ArrayList;
import java.util.List;

import adapter.MultiItemAdapter;

public class StudyReTabsView extends BaseXViewGroup
{
	public RecyclerView recyclerView;
	public MultiItemAdapter adapter;
	public CenterLayoutManager layoutManager;

	/**
	 * This list starts empty and is handed to the adapter in iniCreate. selectTab casts its
	 * entries to StudyTabBean, so it must hold only that type.
	 */
	public List tabs;
	public StudyReTabsView(Context context)
	{
		super(context);
	}

	public StudyReTabsView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public StudyReTabsView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.view_tabs_re_xx;
	}

	@Override
	public final void iniCreate(Context context)
	{
		super.iniCreate(context);

		tabs = new ArrayList< >();
		adapter = new MultiItemAdapter(R.layout.re_study_tab,15,tabs);
	}

	@Override
	public final void iniView()
	{
		super.iniView();

		recyclerView = (RecyclerView)findViewById(R.id.view_tabs_re);
		recyclerView.setAdapter(adapter);
		layoutManager = new CenterLayoutManager(RecyclerView.HORIZONTAL,false);
		recyclerView.setLayoutManager(layoutManager);
	}

	@Override
	public final void initListener()
	{
		super.initListener();
		adapter.setOnItemClickListener(new StudyReTabsClickListener(this));

	}

	/**
	 * 选中指定位置的标签并通知监听者
	 */
	public final void selectTab(int position)
	{
		// Every flag is cleared before the chosen one is set, so at most one tab is checked. An
		// out-of-range position throws from tabs.get after the flags have already been cleared.
		for (int i = 0; i <tabs.size(); i ++){
			StudyTabBean tabBean = (StudyTabBean)tabs.get(i);
			tabBean.isCheck = false;
		}

		StudyTabBean tabBean = (StudyTabBean)tabs.get(position);
		tabBean.isCheck = true;
		adapter.notifyDataSetChanged();

		getListener().onCallback(100,position,adapter.getData().get(position));
	}
}
