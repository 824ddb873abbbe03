/*
 * Hosts the home screen: a top tab strip in HomeStateTopView and a pager whose pages are built
 * from its nav list, one of them the shared HomeContentFragment. initCreate finds or makes that
 * content fragment and links it back here. initView builds the pages and wires tab clicks and page
 * swipes, and initData shows the loading view and starts the ads, style and pass requests. loadAds
 * and loadStyleInfo also run from the content page's pull to refresh and from event action 32.
 * onStart and onStop start and stop the search hint flipper.
 */
package com.fendenix.yaohs.main.page_home.home.z_tow_home;

import app.util.ListUtils;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.session.UiHelpers;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXFragment;
import com.fendenix.yaohs.base.event.MsgEvent;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.xx_tabs.XXPagerAdapter;
import com.fendenix.yaohs.bean.common.GoodsWords;
import com.fendenix.yaohs.bean.common.HomeNav;
import com.fendenix.yaohs.main.page_home.home.more.GoodsWordsFragment;
import com.fendenix.yaohs.main.page_home.home.view.HomeBaseTopView;
import com.fendenix.yaohs.main.page_home.home.view.HomeMultiClickListener;
import com.fendenix.yaohs.main_ywy.page_ywymy.ywy_min.view.MinyCheckView;
import com.fendenix.yaohs.module.regular.RegularListFragment;
import com.fendenix.yaohs.tools.CommonUtils;

import java.util.HashMap;

/**
 * 功能: 首页
 */
public class MainHomeFragment extends BaseXFragment {
    public RelativeLayout newHomeBg;
    public ImageView newHomeTopImg;
    public HomeBaseTopView homeTopView;
    public MinyCheckView minyCheckView;
    public HomeStateTopView stateTopView;
    /**
     * The same instance is one of statePager's pages and calls back here on refresh.
     */
    public HomeContentFragment contentFragment;
    public ViewPager statePager;
    // Holds the pass notice while it waits, so that the notice goes with this page.
    public final Handler noticeHandler = new Handler();

    @Override
    public final int getLayoutId() {
        return R.layout.frgament_2025_xbase;
    }

    @Override
    public final boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public final void initCreate(View view) {
        super.initCreate(view);
        // An already attached HomeContentFragment is reused; otherwise a new one gets an empty
        // Bundle as arguments.
        contentFragment = findChildFragment(HomeContentFragment.class);
        if (null == contentFragment) {
            Bundle b = new Bundle();
            HomeContentFragment navFragment = new HomeContentFragment();
            navFragment.setArguments(b);
            contentFragment = navFragment;
        }
        // The back link must be set here, before the content page's refresh listener can call
        // loadAds and loadStyleInfo.
        contentFragment.homeFragment = this;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A pass notice still waiting would show for a page that is gone.
        noticeHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void initData() {
        super.initData();
        // The loading view goes up before the three requests below start.
        showLoadingView();
        loadAds();
        loadStyleInfo();
        OKHttp.get("https://shop.example/api/promotion/ad/intact/judge_pass",
                new JudgePassCallBack(this, getContext()));
    }

    @Override
    public final void initEvery() {
        super.initEvery();
        getImmersionBar().upStatusBarTextDark(false);
        CommonUtils.startApkCheck(getContext());
    }

    @Override
    public final boolean isCanRefreshStatusBar() {
        return true;
    }

    @Override
    public final void initListener() {
        super.initListener();
        setOnRetryListener(new HomeMultiClickListener(this, 4));
    }

    @Override
    public final void initView() {
        super.initView();
        this.newHomeBg = findViewById(R.id.new_home_bg);
        this.newHomeTopImg = findViewById(R.id.new_home_topimg);
        this.minyCheckView = findViewById(R.id.miny_check_view);
        this.homeTopView = findViewById(R.id.home_baset_view);
        this.stateTopView = findViewById(R.id.state_htop_view);
        this.statePager = findViewById(R.id.state_fragment_pager);
        // initCreate must already have set contentFragment, since one tab name maps to it below.
        HomeStateTopView topView = this.stateTopView;
        HomeContentFragment content = contentFragment;
        // The top view gets the pager first, because the page change listener at the end is added
        // through topView.viewPager.
        topView.viewPager = statePager;
        // Only the first nav entry is marked checked, matching the pager's starting page 0.
        if (!ListUtils.isEmpty(topView.navList)) {
            ((HomeNav) topView.navList.get(0)).check = true;
        }
        topView.navAdapter.setNewData(topView.navList);
        // Clearing both lists first keeps a second run from adding pages twice; after the loop
        // each list has one entry per nav entry, index for index.
        topView.tabItems.clear();
        topView.cachedItems.clear();
        // one page per nav tab, chosen by the tab's name
        for (int i = 0; i < topView.navList.size(); i++) {
            GoodsWords words = new GoodsWords();
            String name = ((HomeNav) topView.navList.get(i)).name;
            topView.cachedItems.add(name);
            // Three names get a GoodsWordsFragment that differs only in customizedLabel, one gets
            // the shared content fragment, one gets a RegularListFragment, and any other name gets
            // a blank Fragment so the indices stay aligned.
            switch (name) {
                case "\u5168\u90e8\u5546\u54c1": {
                    words.customizedLabel = 0;
                    topView.tabItems.add(GoodsWordsFragment.newInstance(words));
                    break;
                }
                case "\u5546\u57ce\u9996\u9875": {
                    topView.tabItems.add(content);
                    break;
                }
                case "\u672c\u6708\u7504\u9009": {
                    words.customizedLabel = 34;
                    topView.tabItems.add(GoodsWordsFragment.newInstance(words));
                    break;
                }
                case "\u7545\u9500\u7cbe\u54c1": {
                    words.customizedLabel = 33;
                    topView.tabItems.add(GoodsWordsFragment.newInstance(words));
                    break;
                }
                case "\u8fdb\u5e97\u5e38\u8d2d": {
                    Bundle bundle = new Bundle();
                    Fragment fragment = new RegularListFragment();
                    fragment.setArguments(bundle);
                    topView.tabItems.add(fragment);
                    break;
                }
                default: {
                    topView.tabItems.add(new Fragment());
                    break;
                }
            }
        }
        statePager.setAdapter(new XXPagerAdapter(getChildFragmentManager(), topView.tabItems, topView.cachedItems));
        // The limit equals the page count, so every page stays alive once made; with 5 tabs the
        // limit of 5 covers the 4 other pages.
        statePager.setOffscreenPageLimit(topView.tabItems.size());
        // Both listeners get the top view, which holds the nav adapter and the pager.
        topView.navAdapter.setOnItemClickListener(new TopItemClickListener(topView));
        topView.viewPager.addOnPageChangeListener(new HomeTopPageListener(topView));
    }

    @Override
    public final void onEventBusCome(MsgEvent msgEvent) {
        super.onEventBusCome(msgEvent);
        // Action 32 reloads ads, style and the check view's home page; other actions stop at the
        // base class.
        if (msgEvent.action == 32) {
            loadAds();
            loadStyleInfo();
            minyCheckView.loadHomePage();
        }
    }

    public final void loadStyleInfo() {
        // Built from client_type "1", the same value the ad request sends.
        OKHttp.get(UiHelpers.paramsOf("client_type", "1"), "https://shop.example/api/promotion/ad/intact/style_info",
                new HomeColorCallBack(this, getContext()));
    }

    public final void loadAds() {
        HashMap params = new HashMap<>();
        // page_name is the integer 0 and client_type is the string "1".
        params.put("page_name", 0);
        params.put("client_type", "1");
        OKHttp.get(params, "https://shop.example/api/promotion/ad/index", new HomeDataCallBack(this, getContext()));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Each link of the chain is checked, so the call is skipped while any part is not yet set.
        if (null != homeTopView) {
            if (null != homeTopView.searchView) {
                if (null != homeTopView.searchView.searchFlipper) {
                    if (null != homeTopView.searchView.searchFlipper.flipper) {
                        // Flipping starts only with more than one child, because a single hint has
                        // nothing to flip to.
                        if (homeTopView.searchView.searchFlipper.flipper.getChildCount() > 1) {
                            homeTopView.searchView.searchFlipper.flipper.startFlipping();
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (null != homeTopView) {
            if (null != homeTopView.searchView) {
                if (null != homeTopView.searchView.searchFlipper) {
                    if (null != homeTopView.searchView.searchFlipper.flipper) {
                        // Flipping stops on every onStop, whatever the child count, pairing with
                        // onStart.
                        homeTopView.searchView.searchFlipper.flipper.stopFlipping();
                    }
                }
            }
        }
    }
}
