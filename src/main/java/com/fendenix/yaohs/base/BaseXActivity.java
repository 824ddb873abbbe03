/*
 * Base activity that wraps each screen's layout in a shared frame with a title bar, a back button
 * and a right-side slot. On the normal create path it looks up the frame views once and inflates
 * the subclass layout from getLayoutId() into the content frame. If no network is usable it shows
 * a warning popup, then calls initCreate, initView, initListener and initData in that order. It
 * also pins the font scale to 1 and records whether the screen is between onPause and the next
 * onStart.
 */
package com.fendenix.yaohs.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.tools.CommonUtils;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

/**
 * 普通 Activity 的基类
 *
 */
@SuppressWarnings("all")
public abstract class BaseXActivity extends BaseRootActivity implements View.OnClickListener {
	/**
	 * 内容布局层
	 */
	private FrameLayout simple_act_lyout;
	/**
	 * 控制栏隐藏
	 */
	private View simple_act_title;

	/**
	 * 后退
	 */
	private LinearLayout simple_titlebar_back;
	/**
	 * 竖标中间的字体
	 */
	private TextView simple_titlebar_text;//标题
	/**
	 * 标题栏右侧视图
	 */
	private FrameLayout simple_toolbar_right;
	/**
	 * 处于后台
	 */
	private boolean isBack;
	/**
	 * Must run after the root layout from getLayoutRootId() is set, since every lookup here reads
	 * views from it. With the default ishideBar() of true, the title bar is shown and immersion is
	 * enabled.
	 */
	private void getTitleView() {
		simple_act_lyout = (FrameLayout) findViewById(R.id.simple_act_lyout);
		simple_act_title = findViewById(R.id.simple_act_title);

		simple_toolbar_right = (FrameLayout) findViewById(R.id.simple_toolbar_right);
		simple_titlebar_back = (LinearLayout) findViewById(R.id.simple_titlebar_back);
		simple_titlebar_text = (TextView) findViewById(R.id.simple_titlebar_text);

		simple_act_title.setVisibility(ishideBar() ? View.VISIBLE : View.GONE);
		getImmersionBar().setImmersionEnable(ishideBar());


		simple_titlebar_back.setOnClickListener(new NoDoubleClickListener() {
			@Override
			public void onNoDoubleClick(View v) {
					onBackPressed();
			}
		});


	}

	public View buildContentView() {
		// -1 means no layout. Any other id is inflated without a parent, so its root layout params
		// are not applied until it is added to the content frame.
		if (getLayoutId() != -1 ) {
			return LayoutInflater.from(this).inflate(getLayoutId(), null);
		}
		throw new NullPointerException("---------------------------没有找到内容层---------------------------");
	}

	/**
	 * 获取页面内容 布局
	 *
	 * @return
	 */
	public abstract int getLayoutId();


	@Override
	public boolean isImmersionBar() {
		return true;
	}

	/**
	 * 是否隐藏标题栏
	 *
	 * @return
	 */
	public boolean ishideBar() {
		return true;
	}

	/**
	 * 获取是否后台
	 * @return  true  后台  false 前面
	 */
	public boolean getIsRunInBack() {
		return isBack;
	}


	/**
	 * 禁止字体缩放
	 */
	@Override
	public Resources getResources() {
		Resources resources = super.getResources();
		Configuration configuration = resources.getConfiguration();
		// Resets the scale in the shared Configuration and pushes it back on every call, so text
		// sizes ignore the system font size setting; when the scale is already 1, nothing is
		// updated.
		if (configuration.fontScale != 1f) {
			configuration.fontScale = 1f;
			resources.updateConfiguration(configuration, resources.getDisplayMetrics());
		}
		return resources;
	}


	@Override
	public int getLayoutRootId() {
		return R.layout.simple_base_xx;
	}

	/**
	 * //取得标题栏右侧视图
	 * @return
	 */
	public FrameLayout getRightView() {
		return simple_toolbar_right;
	}

	public void isRunInBackground(boolean isBack) {
		this.isBack = isBack;
	}

	/**
	 * //标题栏是否可见
	 * @param isb
	 */
	public void isTitleVisible(boolean isb) {
		simple_act_title.setVisibility(isb ? View.VISIBLE : View.GONE);
	}
	/**
	 * 最顶层控制栏显示 例如 沉浸式的 状态栏和导航栏
	 * @param ishow 是否启用沉浸式
	 */
	public void isTopVisible(boolean ishow) {

		getImmersionBar().setImmersionEnable(ishow);
	}
	/**
	 * 配置变化时，字体缩放不是默认值则重新重置字体缩放
	 * @param newConfig
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		// Calling getResources() reapplies the forced scale of 1 before the superclass handles the
		// new configuration.
		if (newConfig.fontScale != 1) {//非默认值
			getResources();
		}
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * 加载最底层的回调
	 * @param savedInstanceState
	 */
	@Override
	public void onCreateNormal(Bundle savedInstanceState) {
		super.onCreateNormal(savedInstanceState);
		// The null check makes lookup and content inflation run only once per instance, so the
		// content is not added to the frame twice.
		if(simple_act_lyout == null)
		{
			getTitleView();
			simple_act_lyout.addView(buildContentView());
		}
		// The warning only shows a popup; the init calls below still run.
		if(!CommonUtils.isNetworkUsable(this))
		{
			new XXPopup(this, "当前无网络,请检查网络连接状况和网络连接权限").show();
		}
		initCreate(savedInstanceState);
		initView();
		initListener();
		initData();

	}

	/**
	 * 初始化创建之前调用
	 *
	 * @param bundle
	 */
	public void initCreate(Bundle bundle) {

	}


	/**
	 * 点击事件
	 *
	 * @param v
	 */
	@Override
	public void onClick(View v) {

	}


	/**
	 * 此处初始化监听
	 */
	public  void initListener()
	{

	}
	/**
	 * 此处初始化view
	 */
	public  void initView()
	{

	}


	/**
	 * 此处初始化缓冲数据
	 */
	public void initData() {

	}


	@Override
	public void onPause() {

		isRunInBackground(true);
		super.onPause();
	}

	@Override
	public void onStart() {

		isRunInBackground(false);
		super.onStart();
	}


	public void setOnClick(@IdRes int... ids) {
		for (int id : ids) {
			// Each id must name a view in this activity, because a missing one makes findViewById
			// return null and the call then throws.
			findViewById(id).setOnClickListener(this);
		}
	}

	/**
	 * //标题
	 * @param title
	 */
	public void setTitleText(String title) {
		simple_titlebar_text.setText(title);
	}

	/**
	 * 主动设置右侧视图
	 * @param view
	 */
	public void setToolbarRightView(View view) {
		// A null view leaves the right slot as it is; otherwise the slot is made visible and its
		// children are replaced by this single view.
		if (view == null) {
		} else {
			simple_toolbar_right.setVisibility(View.VISIBLE);
			simple_toolbar_right.removeAllViews();
			simple_toolbar_right.addView(view);
		}
	}

	public void setOnClick(View... views) {
		for (View view : views) {
			view.setOnClickListener(this);
		}
	}


	/**
	 *  设置标题栏颜色
	 * @return
	 */
	public int barColor() {
		// Returns a color resource id, not a resolved color value.
		return R.color.C7;
	}
}
