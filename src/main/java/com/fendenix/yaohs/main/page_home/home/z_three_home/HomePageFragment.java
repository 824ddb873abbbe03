/*
 * Home page shell: it holds the search top bar, the check views and a status-bar spacer, and it
 * hosts HomeFragment in the fragm_home container. initCreate reuses a HomeFragment the child
 * fragment manager restored, or makes a new one, and points it back here. initView adds it only if
 * it is not yet added. initData shows a skeleton loading view and starts the ad, style and pass
 * requests. An event with action 32 and the child's pull-to-refresh both call loadAds and
 * loadStyleInfo again.
 */
package com.fendenix.yaohs.main.page_home.home.z_three_home;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXFragment;
import com.fendenix.yaohs.base.XXImmersionBar;
import com.fendenix.yaohs.base.event.MsgEvent;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.main.page_home.home.view.HomeBaseTopView;
import com.fendenix.yaohs.main.page_home.home.view.HomeCheckView;
import com.fendenix.yaohs.main.page_home.home.view.HomeMultiClickListener;
import com.fendenix.yaohs.main_ywy.page_ywymy.ywy_min.view.MinyCheckView;
import com.fendenix.yaohs.tools.CommonUtils;
import com.fendenix.yaohs.web.CommonHtmlView;

import java.util.HashMap;

public class HomePageFragment extends BaseXFragment {

    public HomeBaseTopView topView;
    public HomeCheckView homeCheckView;
    public CommonHtmlView htmlView;
    public RelativeLayout bgLayout;
    public ImageView topImage;
    public MinyCheckView minyCheckView;
    public FrameLayout fragmentContainer;
    /**
     * The back-reference set on it lets HomeRefreshListener reach loadAds and loadStyleInfo.
     */
    public HomeFragment contentFragment;
    public boolean loaded;
    // Holds the pass notice while it waits, so that the notice goes with this page.
    public final Handler noticeHandler = new Handler();

    @Override
    public final int getLayoutId() {
        return R.layout.frgament_new_xbase2;
    }

    @Override
    public final boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public final boolean isCanRefreshStatusBar() {
        return true;
    }

    @Override
    public final void onEventBusCome(MsgEvent msg) {
        super.onEventBusCome(msg);
        // This reload repeats initData's ad and style requests but not the pass check, and it also
        // makes minyCheckView reload.
        if (msg.action == 32) {
            loadAds();
            loadStyleInfo();
            minyCheckView.loadHomePage();
        }
    }

    //只有多于一条搜索提示时才滚动
    @Override
    public final void onStart() {
        super.onStart();
        // Every link in the chain is checked for null, and flipping starts only when there are two
        // or more hints, since one hint has nothing to rotate to.
        if (topView != null && topView.searchView != null && topView.searchView.searchFlipper != null
                && topView.searchView.searchFlipper.flipper != null
                && topView.searchView.searchFlipper.flipper.getChildCount() > 1) {
            topView.searchView.searchFlipper.flipper.startFlipping();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Stopping needs no count check; it is done on every stop so the flipper does not run
        // while the page is hidden.
        if (topView != null && topView.searchView != null && topView.searchView.searchFlipper != null
                && topView.searchView.searchFlipper.flipper != null) {
            topView.searchView.searchFlipper.flipper.stopFlipping();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A pass notice still waiting would show for a page that is gone.
        noticeHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void initCreate(View view) {
        super.initCreate(view);
        // After a restore, the child manager has already re-created the HomeFragment in this
        // container; reusing it avoids a second copy being added.
        Object restored = getChildFragmentManager().findFragmentById(R.id.fragm_home);
        if (restored instanceof HomeFragment) {
            contentFragment = (HomeFragment) restored;
        } else {
            Bundle bundle = new Bundle();
            contentFragment = new HomeFragment();
            contentFragment.setArguments(bundle);
        }
        // The back-reference is set in both branches, because a restored instance lost the
        // reference it had before.
        contentFragment.parentFragment = this;
    }

    @Override
    public final void initView() {
        super.initView();
        bgLayout = findViewById(R.id.new_home_bg);
        topImage = findViewById(R.id.new_home_topimg);
        homeCheckView = findViewById(R.id.home_check_view);
        htmlView = findViewById(R.id.comm_html_view);
        minyCheckView = findViewById(R.id.miny_check_view);
        topView = findViewById(R.id.home_baset_view);
        fragmentContainer = findViewById(R.id.fragm_home);

        XXImmersionBar.with((Activity) getContext()).upViewStatusBarHeight(findViewById(R.id.v_status_bar));
        // The isAdded check keeps a restored fragment, which its manager has already re-attached,
        // from being added twice.
        if (!contentFragment.isAdded()) {
            getChildFragmentManager().beginTransaction().add(R.id.fragm_home, contentFragment).commit();
        }
    }

    @Override
    public final void initData() {
        super.initData();
        // A delay of 0 shows the skeleton loading view at once, before the first request returns.
        getLoadToolView().setDelayShowTime(0);
        setSkeletonLayout(R.drawable.icon_skeleton_home);
        showLoadingView();
        loadAds();
        loadStyleInfo();
        // The pass check sends no parameters, and its result goes to JudgePassCallBack with this
        // page.
        OKHttp.get("https://shop.example/api/promotion/ad/intact/judge_pass", new JudgePassCallBack(this, getContext()));
    }

    //加载home的样式信息
    public final void loadStyleInfo() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("client_type", "1");
        OKHttp.get(params, "https://shop.example/api/promotion/ad/intact/style_info", new HomeColorCallBack(this, getContext()));
    }

    //加载首页广告
    public final void loadAds() {
        HashMap<String, Object> params = new HashMap<>();
        // page_name 0 and client_type "1" go with the main ad request, whose callback receives
        // this page.
        params.put("page_name", 0);
        params.put("client_type", "1");
        OKHttp.get(params, "https://shop.example/api/promotion/ad/index", new HomeDataCallBack(this, getContext()));
    }

    @Override
    public final void initListener() {
        super.initListener();
        setOnRetryListener(new HomeMultiClickListener(this, 3));
        homeCheckView.setOnViewChangeListener(new HomeViewChangeListener(this));
    }

    @Override
    public final void initEvery() {
        super.initEvery();
        getImmersionBar().upStatusBarTextDark(false);
        CommonUtils.startApkCheck(getContext());
        HashMap<String, Object> parms = new HashMap<>();
        parms.put("client_type", "1");
        // The recharge switch is fetched here and again on each pull-to-refresh in
        // HomeRefreshListener.
        OKHttp.get(parms,"https://shop.example/api/common/rechargeSwitch",new HomeSwitchCallBack(this, getContext()));
    }

}
