/*
 * Loads the episode list of one course into a multi-item list and, once it arrives, marks the
 * first episode as checked and hands it to the listener with code 100. The course comes from the
 * public studyBean field, which a caller sets before a request. httpRequestData builds the query,
 * and the anonymous callback feeds the result to the base class through simpleRequestData.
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
import com.fendenix.yaohs.bean.study_bean.StudyFenjiBean;
import com.fendenix.yaohs.tools.item_goods.CommonHelper;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;

import adapter.MultiItemAdapter;
import app.util.ListUtils;

public class StuXuanjiListView extends BaseLitsViewGroup
{

	public StudyBean studyBean;

	public StuXuanjiListView(Context context)
	{
		super(context);
	}

	public StuXuanjiListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public StuXuanjiListView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	@Override
	public final BaseQuickAdapter setAdapter()
	{
		return new MultiItemAdapter(R.layout.re_stu_xuanji,13,new ArrayList< >());
	}

	@Override
	public final void httpRequestData(int requestType)
	{
		// With no course set, a fresh StudyBean is created so the id read below never hits a null
		// reference. The request then goes out with that bean's default id.
		if(studyBean == null){
			studyBean = new StudyBean();
		}

		HashMap<String,Object> params = new HashMap< >();
		CommonHelper.putTwoEntries(1,params,"page",200,"page_size");
		params.put("course_id",studyBean.id);
		OKHttp.get(params, "https://shop.example/api/study/episode/list", new StringCallBack< HttpRoot< XPageData< StudyFenjiBean > > >(MyApp.instance)
		{
			@Override
			public void onSuccessPerfect(Response< HttpRoot< XPageData< StudyFenjiBean > > > response)
			{
				simpleRequestData(response.body().content.data,0,0);
				// The emptiness check guards get(0): with no episodes, nothing is marked checked
				// and no callback fires.
				if(!ListUtils.isEmpty(response.body().content.data)){
					response.body().content.data.get(0).isCheck = true;
					getListener().onCallback(100,response.body().content.data.get(0));
				}
			}

			@Override
			public void onFinish()
			{

			}
		});
	}
}
