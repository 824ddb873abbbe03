/*
 * Shows a horizontal strip of two fixed category tabs, with the first one checked at the start.
 * iniCreate builds the tab list and the adapter, and iniView binds them to the RecyclerView with a
 * centering horizontal layout manager. initListener attaches the click handler, which works
 * directly on the public fields tabs, adapter, layoutManager and recyclerView.
 */
package com.fendenix.yaohs.main.page_home.study_pay.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.base.XXTabBean;
import com.fendenix.yaohs.views.CenterLayoutManager;

import java.util.ArrayList;

import adapter.MultiItemAdapter;

public class StudyFenlleiView extends BaseXViewGroup
{
	public RecyclerView recyclerView;
	public MultiItemAdapter adapter;
	public CenterLayoutManager layoutManager;
	public ArrayList tabs;

	public StudyFenlleiView(Context context)
	{
		super(context);
	}

	public StudyFenlleiView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public StudyFenlleiView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.view_stu_fl;
	}

	@Override
	public final void iniCreate(Context context)
	{
		super.iniCreate(context);

		// The adapter is created here over the tabs list, so iniView and initListener, which both
		// use adapter, depend on this step having run first.
		tabs = new ArrayList< >();
		tabs.add(new XXTabBean("免费课程"));
		tabs.add(new XXTabBean("用户课程"));
		((XXTabBean) tabs.get(0)).isCheck = true;
		adapter = new MultiItemAdapter(16,tabs);
	}

	@Override
	public final void iniView()
	{
		super.iniView();

		recyclerView = (RecyclerView)findViewById(R.id.view_fenlei_re);
		recyclerView.setAdapter(adapter);
		// Passing false lays items out in normal order, not reversed.
		layoutManager = new CenterLayoutManager(RecyclerView.HORIZONTAL,false);
		recyclerView.setLayoutManager(layoutManager);
	}

	@Override
	public final void initListener()
	{
		super.initListener();
		adapter.setOnItemClickListener(new StudyFenlleiClickListener(this));
	}


}
