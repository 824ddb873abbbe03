/*
 * Loads the course list for one category and course type into a multi-item list. A caller sets
 * tabBean and type before a request, and httpRequestData turns them into the category_id and type
 * query values. The callback passes the returned page of courses to the base class.
 */
package com.fendenix.yaohs.main.page_home.study_pay.view;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseLitsViewGroup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.bean.XPageData;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.study_bean.StudyBean;
import com.fendenix.yaohs.bean.study_bean.StudyTabBean;
import com.fendenix.yaohs.tools.item_goods.CommonHelper;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;

import adapter.MultiItemAdapter;

/**
 * 学习--课程---分列表
 */
public class StudyListView extends BaseLitsViewGroup
{

	public StudyTabBean tabBean;
	public int type;

	public StudyListView(Context context)
	{
		super(context);
	}

	public StudyListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public StudyListView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	@Override
	public final BaseQuickAdapter setAdapter()
	{
		return new MultiItemAdapter(R.layout.re_study_item,14,new ArrayList< >());
	}

	@Override
	public final void httpRequestData(int requestType)
	{
		// With no tab set, a blank StudyTabBean is created so tabBean.id can be read. The request
		// is then made with that bean's default id rather than failing.
		if(tabBean == null){
			tabBean  = new StudyTabBean();
		}

		HashMap<String,Object> params = new HashMap< >();
		CommonHelper.putTwoEntries(1,params,"page",200,"page_size");
		params.put("category_id",tabBean.id);
		// type is a plain int field, so it is sent as 0 unless a caller has set it.
		params.put("type",type);
		OKHttp.get(params, "https://shop.example/api/study/course/list", new StringCallBack< HttpRoot< XPageData< StudyBean > > >(MyApp.instance)
		{
			@Override
			public void onSuccessPerfect(Response< HttpRoot< XPageData< StudyBean > > > response)
			{
				simpleRequestData(response.body().content.data,0,0);
			}

			@Override
			public void onFinish()
			{

			}
		});
	}
}
