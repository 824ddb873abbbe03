/*
 * Runs the lucky-wheel screen. start launches it with a wheel type, and the lifecycle hooks build
 * the award adapter, bind the views, load data and wire listeners. loadWheelInfo fetches the
 * wheel's settings, fills in texts, rules, awards and artwork, then chains a second request for
 * the entries shown in the marquee. DrawStartCallBack receives the result of a draw and turns the
 * winning position into a spin of surfView. The fields isDrawing, residueTimes, awardNum, drawId
 * and startBean carry state between these requests and the listeners.
 */
package com.fendenix.yaohs.main.page_home.wheel;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.home_bean.wheel.WheSet;
import com.fendenix.yaohs.bean.home_bean.wheel.WheStartBean;
import com.fendenix.yaohs.bean.home_bean.wheel.WheelMqrqussList;
import com.fendenix.yaohs.bean.home_bean.wheel.WhereBean;
import com.fendenix.yaohs.main.page_home.wheel.quee.WheelMarqueeView;
import com.fendenix.yaohs.main.page_home.wheel.view.WheelSurfView;
import com.fendenix.yaohs.tools.ImageLoader;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import adapter.MultiItemAdapter;
import toast.ToastUtils;
import app.util.ListUtils;

public class WheelActivity extends BaseXActivity
{

	/**
	 * Set while a draw is in progress; the failure callbacks and the spin's end clear it so the user
	 * can draw again.
	 */
	public boolean isDrawing = false;
	/**
	 * Holds the remaining draw count, copied from the settings response. It stays at 0 when that
	 * response has no backdrop.
	 */
	public int residueTimes = 0;

	public RelativeLayout bgLayout;
	public ImageView bgImg;
	public ImageView titleImg;
	public TextView resDesc;
	public TextView titleIns;
	public WheelMarqueeView marquee;
	public WheelSurfView surfView;
	public LinearLayout msgLayout;
	public ImageView myView;
	public RecyclerView recyclerView;
	public MultiItemAdapter adapter;
	/**
	 * Starts as the empty list given to the adapter and is later replaced by the server's award
	 * list.
	 */
	public List awards;
	public LinearLayout backLayout;
	public int drawId = 0;//转盘id
	public int awardNum = 0;//转盘共多少个
	public int type = 0;//转盘类型

	/**
	 * Holds the last draw result, saved when a draw succeeds and before the wheel is spun.
	 */
	public WheStartBean startBean;

	public static void start(Context context, int type)
	{
		Intent intent = new Intent(context, WheelActivity.class);
		intent.putExtra("type", type);
		context.startActivity(intent);
	}

	@Override
	public final int getLayoutId()
	{
		return R.layout.activity_wheel;
	}

	@Override
	public final void initCreate(Bundle savedInstanceState)
	{
		super.initCreate(savedInstanceState);
		getImmersionBar().upStatusBarTextDark(false);
		isTitleVisible(false);
		isTopVisible(false);

		// A launch without the extra falls back to type 1.
		type = getIntent().getIntExtra("type", 1);
		awards = new ArrayList< >();
		adapter = new MultiItemAdapter(R.layout.re_wheel_item, 18, awards);
	}

	@Override
	public final void initView()
	{
		super.initView();

		bgLayout = (RelativeLayout) findViewById(R.id.whe_bg);
		bgImg = (ImageView) findViewById(R.id.whe_bg_img);
		titleImg = (ImageView) findViewById(R.id.whe_title_img);
		resDesc = (TextView) findViewById(R.id.whe_res_desc);
		titleIns = (TextView) findViewById(R.id.whe_title_ins);
		marquee = (WheelMarqueeView) findViewById(R.id.whe_quee);
		surfView = (WheelSurfView) findViewById(R.id.wheelSurfView);
		msgLayout = (LinearLayout) findViewById(R.id.whe_msg_lyout);
		myView = (ImageView) findViewById(R.id.whe_my);
		backLayout = (LinearLayout)findViewById(R.id.whe_back);

		recyclerView = (RecyclerView) findViewById(R.id.whe_re);
		recyclerView.setAdapter(adapter);
		// Awards are shown three per row. Nested scrolling is turned off so the grid does not take
		// part in nested scrolling with its parent.
		GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setNestedScrollingEnabled(false);

	}

	@Override
	public final void initData()
	{
		super.initData();
		loadWheelInfo();
	}

	@Override
	public final void initListener()
	{
		super.initListener();
		// The two button listeners share one class and are told apart by the second argument: 0
		// for myView and 1 for backLayout.
		surfView.setRotateListener(new WheelDrawAction(this));
		myView.setOnClickListener(new WheelButtonClick(this, 0));
		backLayout.setOnClickListener(new WheelButtonClick(this, 1));
	}

	/**
	 * 获取幸运转盘基本数据
	 */
	public final void loadWheelInfo()
	{
		showLoadingView();
		HashMap< String, Object > params = new HashMap< >();
		params.put("type", type);
		params.put("channel", 1);
		OKHttp.get(params, "https://shop.example/api/draw", new StringCallBack< HttpRoot< WhereBean > >(this)
		{
			@Override
			public void onSuccessPerfect(Response< HttpRoot< WhereBean > > response)
			{
				hideLoadingView();
				try
				{
					WheSet backdrop = null;
					// Screen fields are filled only when the response carries a backdrop. Without
					// one, counts and texts keep their earlier values, and drawId keeps its
					// previous value, which is 0 on the first load.
					if(null != response.body().content.backdrop){
						awardNum = response.body().content.award_num;
						residueTimes = response.body().content.residue_times;
						resDesc.setText(response.body().content.residue_times_desc);
						titleIns.setText(response.body().content.ins);

						if (!ListUtils.isEmpty(response.body().content.rule_ins))
						{
							// Old rows are removed first so a reload does not duplicate them. A
							// heading row is added next, then one row per rule in server order.
							msgLayout.removeAllViews();
							View titleView = View.inflate(WheelActivity.this, R.layout.wheel_msg_txt, null);
							((TextView) titleView.findViewById(R.id.wheel_mtxt)).setText("活动说明");
							msgLayout.addView(titleView);
							for (int i = 0; i < response.body().content.rule_ins.size(); i++)
							{
								String text = response.body().content.rule_ins.get(i).text;
								View ruleView = View.inflate(WheelActivity.this, R.layout.wheel_msg_txt, null);
								((TextView) ruleView.findViewById(R.id.wheel_mtxt)).setText(text);
								msgLayout.addView(ruleView);
							}
						}
						// An empty award list leaves the previous grid untouched rather than
						// clearing it.
						if (!ListUtils.isEmpty(response.body().content.award))
						{
							awards = response.body().content.award;
							adapter.setNewData(awards);
						}
						backdrop = response.body().content.backdrop;
						drawId = backdrop.draw_id;
						if (!TextUtils.isEmpty(backdrop.upper_img))
						{
							ImageLoader.loadGoodsImage(bgImg, backdrop.upper_img);
						}
						if (!TextUtils.isEmpty(backdrop.under_img))
						{
							try
							{
								// under_img is read as a color string. Color.parseColor throws on
								// text it cannot parse, and the layout then falls back to white.
								bgLayout.setBackgroundColor(Color.parseColor(backdrop.under_img));
							}
							catch (Exception e)
							{
								bgLayout.setBackgroundColor(Color.parseColor("#ffffff"));
							}
						}
						if (!TextUtils.isEmpty(backdrop.title_img))
						{
							ImageLoader.loadGoodsImage(titleImg, backdrop.title_img);
						}
						if (!TextUtils.isEmpty(backdrop.turntable_img))
						{
							// The wheel image is fetched as a bitmap and delivered to
							// WheelBitmapTarget rather than straight into a view.
							Glide.with(WheelActivity.this).asBitmap().load(ImageLoader.resolveImageSource(backdrop.turntable_img)).into(new WheelBitmapTarget(WheelActivity.this));
						}
					}

					// The page is made visible and the publicity request is sent whether or not a
					// backdrop arrived.
					bgLayout.setVisibility(View.VISIBLE);

					HashMap< String, Object > params = new HashMap< >();
					params.put("draw_id",drawId);
					params.put("channel", 1);
					OKHttp.get(params, "https://shop.example/api/draw/award_publicity", new StringCallBack< HttpRoot< List< WheelMqrqussList > > >(WheelActivity.this)
					{
						@Override
						public void onSuccessPerfect(Response< HttpRoot< List< WheelMqrqussList > > > response)
						{
							marquee.setData(response.body().content);
						}

						@Override
						public void onSuccessOther(Response< HttpRoot< List< WheelMqrqussList > > > response)
						{
							ToastUtils.showToast(response.body().message);
						}

						@Override
						public void onError(Response< HttpRoot< List< WheelMqrqussList > > > response)
						{
							super.onError(response);
						}
					});

				}
				catch (Exception e)
				{
					// Any exception while filling the screen or sending the follow-up request
					// closes the screen; a missing body or content is one example.
					onBackPressed();
				}

			}

			@Override
			public void onSuccessOther(Response< HttpRoot< WhereBean > > response)
			{
				hideLoadingView();
				// A non-success reply closes the screen and shows the server's message.
				onBackPressed();
				ToastUtils.showToast(response.body().message);
			}

			@Override
			public void onError(Response< HttpRoot< WhereBean > > response)
			{
				super.onError(response);
				ToastUtils.showToast("活动未开始");
				onBackPressed();
				hideLoadingView();
			}
		});
	}

	/**
	 * 开始抽奖请求的回调
	 */
	class DrawStartCallBack extends StringCallBack< HttpRoot< WheStartBean > >
	{
		public DrawStartCallBack(Context context)
		{
			super(context);
		}

		@Override
		public void onSuccessPerfect(Response< HttpRoot< WheStartBean > > response)
		{
			hideLoadingView();
			startBean = response.body().content;
			// The server position and the spin target count in opposite directions. With awardNum
			// 8, position 3 gives 8 + 1 - 3 = 6, position 1 gives 8 and position 8 gives 1.
			surfView.setRotateByFrame(awardNum + 1 - startBean.position);
		}

		@Override
		public void onSuccessOther(Response< HttpRoot< WheStartBean > > response)
		{
			hideLoadingView();
			isDrawing = false;
			ToastUtils.showToast(response.body().message);
		}

		@Override
		public void onError(Response< HttpRoot< WheStartBean > > response)
		{
			super.onError(response);
			isDrawing = false;
			hideLoadingView();
		}
	}
}
