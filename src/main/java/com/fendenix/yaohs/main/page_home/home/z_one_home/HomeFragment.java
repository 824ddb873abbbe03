/*
 * Hosts the home page: a tab strip and pager whose built-in page is an XNewHomeFragment created in
 * initCreate, plus the top views, background image and search hint flipper. On start-up, initData
 * shows the loading view and sends the ad-index, style-info and pass-check requests, and initEvery
 * asks for the recharge switch. Each reply goes to a callback object that holds this fragment. An
 * event with action 32 reloads the ad index, the style and the lower check view. The search
 * flipper is started in onStart and stopped in onStop.
 */
package com.fendenix.yaohs.main.page_home.home.z_one_home;

import app.util.ListUtils;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.pager.HomePagerAdapter;
import app.promo.PromotionWebFragment;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXFragment;
import com.fendenix.yaohs.base.XXImmersionBar;
import com.fendenix.yaohs.base.event.MsgEvent;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.main.page_home.home.view.BottomBar;
import com.fendenix.yaohs.main.page_home.home.view.HomeBaseTopView;
import com.fendenix.yaohs.main.page_home.home.view.HomeCheckView;
import com.fendenix.yaohs.main.page_home.home.view.HomeMultiClickListener;
import com.fendenix.yaohs.main.page_home.home.view.search_quee.HomeSearchView;
import com.fendenix.yaohs.main.page_home.home.view.search_quee.SearchViewFlipperView;
import com.fendenix.yaohs.main_ywy.page_ywymy.ywy_min.view.MinyCheckView;
import com.fendenix.yaohs.tools.CommonUtils;
import com.fendenix.yaohs.web.CommonHtmlView;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class HomeFragment extends BaseXFragment {
  public RelativeLayout homeBackground;
  public ImageView topImage;
  public HomeCheckView checkView;
  public CommonHtmlView htmlView;
  public BottomBar bottomBar;
  public MinyCheckView minyCheckView;
  public HomeBaseTopView topView;
  public PromotionWebFragment pageController;
  public SlidingTabLayout tabLayout;
  public ViewPager pager;
  public ArrayList<Fragment> fragments;
  public XNewHomeFragment homeTabFragment;
  public HomePagerAdapter fragmentAdapter;
  public ArrayList<String> titles;
  public boolean loaded;
  // Holds the pass notice while it waits, so that the notice goes with this page.
  public final Handler noticeHandler = new Handler();

  // 只保留首页标签和首页页面，列表为空时补上
  public static void keepHomeTabOnly(HomeFragment fragment) {
    // A non-empty title list keeps only entries equal to 首页, so a list without that title ends
    // empty and is not refilled; only an empty list gets the title added.
    if (!ListUtils.isEmpty(fragment.titles)) {
      Iterator<String> iterator = fragment.titles.iterator();
      while (iterator.hasNext()) {
        if (!iterator.next().equals("首页")) {
          iterator.remove();
        }
      }
    } else {
      fragment.titles.add("首页");
    }
    // Pages are kept by type, not by title: every XNewHomeFragment stays and is logged, and all
    // others are removed. An empty list gets homeTabFragment, which initCreate must already have
    // set.
    if (!ListUtils.isEmpty(fragment.fragments)) {
      Iterator<Fragment> iterator = fragment.fragments.iterator();
      while (iterator.hasNext()) {
        if (iterator.next() instanceof XNewHomeFragment) {
          LogUtils.e("首页");
          continue;
        }
        iterator.remove();
      }
    } else {
      fragment.fragments.add(fragment.homeTabFragment);
    }
  }

  public final void loadStyleInfo() {
    // HomeColorCallBack receives this fragment and its current context, so the fragment should be
    // attached when this runs.
    OKHttp.get(android.support.v4.media.session.UiHelpers.paramsOf("client_type", "1"),
        "https://mall.example/api/promotion/ad/intact/style_info", new HomeColorCallBack(this, getContext()));
  }

  public final void loadAdIndex() {
    // page_name goes as the Integer 0 and client_type as the String "1"; HomeDataCallBack handles
    // the reply.
    HashMap hashMap = new HashMap();
    hashMap.put("page_name", 0);
    hashMap.put("client_type", "1");
    OKHttp.get(hashMap, "https://mall.example/api/promotion/ad/index", new HomeDataCallBack(this, getContext()));
  }

  // 初始化
  @Override
  public final void initCreate(View view) {
    super.initCreate(view);
    // Both lists start empty here, and keepHomeTabOnly needs them to be non-null.
    this.titles = new ArrayList();
    this.fragments = new ArrayList();
    Bundle bundle = new Bundle();
    XNewHomeFragment newHomeFragment = new XNewHomeFragment();
    newHomeFragment.setArguments(bundle);
    this.homeTabFragment = newHomeFragment;
    // This back-reference lets the home tab, through HomeRefreshListener, call loadAdIndex and
    // loadStyleInfo on this fragment; without it a pull-to-refresh sends nothing.
    newHomeFragment.parent = this;
  }

  // 初始化数据
  @Override
  public final void initData() {
    super.initData();
    // The loading view is shown before the three requests go out, and nothing in this method hides
    // it again.
    showLoadingView();
    loadAdIndex();
    loadStyleInfo();
    OKHttp.get("https://mall.example/api/promotion/ad/intact/judge_pass", new JudgePassCallBack(this, getContext()));
  }

  @Override
  public final void initEvery() {
    super.initEvery();
    getImmersionBar().upStatusBarTextDark(false);
    CommonUtils.startApkCheck(getContext());
    HashMap hashMap = new HashMap();
    hashMap.put("client_type", "1");
    // This is the same recharge-switch request that HomeRefreshListener repeats on
    // pull-to-refresh.
    OKHttp.get(hashMap, "https://mall.example/api/common/rechargeSwitch", new HomeSwitchCallBack(this, getContext()));
  }

  @Override
  public final int getLayoutId() {
    return R.layout.frgament_new_xbase;
  }

  // 初始化监听器
  @Override
  public final void initListener() {
    super.initListener();
    setOnRetryListener(new HomeMultiClickListener(this, 2));
    // checkView must already be bound by initView, or this call throws a NullPointerException.
    checkView.setOnViewChangeListener(new HomeViewChangeListener(this));
  }

  // 初始化view
  @Override
  public final void initView() {
    super.initView();
    this.homeBackground = (RelativeLayout)findViewById(R.id.new_home_bg);
    this.topImage = (ImageView)findViewById(R.id.new_home_topimg);
    this.tabLayout = (SlidingTabLayout)findViewById(R.id.simple_sliding_tab);
    this.checkView = (HomeCheckView)findViewById(R.id.home_check_view);
    this.htmlView = (CommonHtmlView)findViewById(R.id.comm_html_view);
    this.minyCheckView = (MinyCheckView)findViewById(R.id.miny_check_view);
    this.topView = (HomeBaseTopView)findViewById(R.id.home_baset_view);
    this.pager = (ViewPager)findViewById(R.id.pager);
    // getContext() is cast to Activity to size the status-bar spacer, so the fragment must be
    // hosted in an activity.
    XXImmersionBar.with((Activity)getContext()).upViewStatusBarHeight(findViewById(R.id.v_status_bar));
  }

  @Override
  public final boolean isCanRefreshStatusBar() {
    return true;
  }

  @Override
  public final boolean isRegisterEventBus() {
    return true;
  }

  @Override
  public final void onEventBusCome(MsgEvent msgEvent) {
    super.onEventBusCome(msgEvent);
    // Only action 32 is handled here; other actions reach only the base class.
    if (msgEvent.action == 32) {
      loadAdIndex();
      loadStyleInfo();
      this.minyCheckView.loadHomePage();
    }
  }

  @Override
  public final void onStart() {
    super.onStart();

    if (this.topView != null && this.topView.searchView != null) {

      SearchViewFlipperView searchViewFlipperView = this.topView.searchView.searchFlipper;

      // Flipping starts only when there is more than one child, since a single hint has nothing to
      // rotate to. Each link in the chain is null-checked so that a missing view skips the call.
      if (searchViewFlipperView != null && searchViewFlipperView.flipper != null && searchViewFlipperView.flipper.getChildCount() > 1) {
        searchViewFlipperView.flipper.startFlipping();
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // A pass notice still waiting would show for a page that is gone.
    this.noticeHandler.removeCallbacksAndMessages(null);
  }

  @Override
  public final void onStop() {
    super.onStop();
    // Mirrors onStart by stopping the flipper while the page is hidden; a null anywhere in the
    // chain skips the call.
    if (this.topView != null) {

      HomeSearchView homeSearchView = this.topView.searchView;

      if (homeSearchView != null) {

        SearchViewFlipperView searchViewFlipperView = homeSearchView.searchFlipper;

        if (searchViewFlipperView != null) {

          ViewFlipper viewFlipper = searchViewFlipperView.flipper;

          if (viewFlipper != null) {viewFlipper.stopFlipping();}
        }

      }
    }

  }

}
