/*
 * Builds the home page shown as one of MainHomeFragment's pager pages. initView looks up the
 * banner, marquee, shortcut, image strip and floor views. bindData fills several of them straight
 * from a NewHomeItem, sets up the bottom pager, and then starts the floor, marquee and pop
 * requests, whose callbacks receive this fragment. bindData uses the view fields and the fragments
 * and titles lists, so initView and initCreate must have run before it. Pull to refresh goes back
 * through homeFragment, which MainHomeFragment sets.
 */
package com.fendenix.yaohs.main.page_home.home.z_tow_home;

import app.pager.HomePagerAdapter;


import app.util.ListUtils;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXFragment;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.PublicHttp;
import com.fendenix.yaohs.bean.home_bean.HomeBanner;
import com.fendenix.yaohs.bean.home_bean.NewHomeItem;
import com.fendenix.yaohs.main.page_home.home.quee.HomeMarqueeView;
import com.fendenix.yaohs.main.page_home.home.quee.HomeNewMarqueeView;
import com.fendenix.yaohs.main.page_home.home.view.ConfigCallbackListener;
import com.fendenix.yaohs.main.page_home.home.view.HomeAcrossImgView;
import com.fendenix.yaohs.main.page_home.home.view.HomeBannerView;
import com.fendenix.yaohs.main.page_home.home.view.HomeDfcView;
import com.fendenix.yaohs.main.page_home.home.view.HomeFCView;
import com.fendenix.yaohs.main.page_home.home.view.HomeGroupView;
import com.fendenix.yaohs.main.page_home.home.view.HomeHbView;
import com.fendenix.yaohs.main.page_home.home.view.HomeHuangouView;
import com.fendenix.yaohs.main.page_home.home.view.HomeShortcutView;
import com.fendenix.yaohs.main.page_home.home.view.HomeTopImgView;
import com.fendenix.yaohs.main.page_home.home.view.act_list.HomeActView;
import com.fendenix.yaohs.main.page_home.home.view.baopin_list.HomeBpView;
import com.fendenix.yaohs.main.page_home.home.view.but.HomeButFragment;
import com.fendenix.yaohs.main.page_home.home.view.ms_list.HomeMsView;
import com.fendenix.yaohs.main.page_home.home.view.msx_list.HomeXMsView;
import com.fendenix.yaohs.main.page_home.home.view.reco.HomeRecoView;
import com.fendenix.yaohs.main.page_home.home.view.reco_four.HomeRecoFourView;
import com.fendenix.yaohs.main.page_home.home.view.xbrand.HomeXBrandView;
import com.fendenix.yaohs.main.page_home.home.view.zx_list.HomeZxView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能: 首页
 */
public class HomeContentFragment extends BaseXFragment {
    /**
     * These view fields are null until initView assigns them from the layout, and bindData writes
     * data into them.
     */
    public HomeBannerView bannerView;
    public HomeMarqueeView marqueeView;
    public HomeNewMarqueeView newMarqueeView;
    public HomeShortcutView shortcutView;
    public HomeTopImgView topImgView;
    public HomeAcrossImgView acrossImgYView;
    public HomeAcrossImgView acrossImgBan2View;
    public HomeAcrossImgView acrossImgBan3View;
    public HomeMsView msView;
    public HomeXMsView msxView;
    public HomeActView actView;
    public HomeHuangouView huangouView;
    public HomeGroupView groupView;
    public HomeZxView zxView;
    public HomeBpView bpView;
    public HomeXBrandView xBrandView;
    public HomeRecoView recoView;
    public HomeHbView hbView;
    public HomeDfcView dfcView;
    public HomeFCView fcView;
    public SmartRefreshLayout refreshLayout;
    public ViewPager viewPager;
    public HomePagerAdapter pagerAdapter;
    /**
     * fragments and titles are parallel lists given to the bottom pager adapter; bindData keeps
     * them at one HomeButFragment with an empty title, so the pager has a single page.
     */
    public ArrayList fragments;
    public ArrayList titles;
    /**
     * Set by MainHomeFragment.initCreate; the refresh listener calls it, so it must be set before
     * the first pull.
     */
    public MainHomeFragment homeFragment;

    @Override
    public final int getLayoutId() {
        return R.layout.frgament_home_2025;
    }

    @Override
    public final void initCreate(View view) {
        super.initCreate(view);
        // Both lists must exist before bindData searches and fills them; bindData only clears and
        // adds to them and never replaces them.
        fragments = new ArrayList();
        titles = new ArrayList();
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Pull to refresh reloads the home data; its callback ends the refresh.
        refreshLayout.setOnRefreshListener(layout -> {
            homeFragment.loadAds();
            homeFragment.loadStyleInfo();
        });
    }

    @Override
    public final void initView() {
        super.initView();
        refreshLayout = findViewById(R.id.home_xnew_refresh);
        // Only pull-down is used: load-more and overscroll bounce are turned off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        ClassicsHeader refreshTop = findViewById(R.id.home_xnew_refresh_top);
        ClassicsFooter refreshBut = findViewById(R.id.home_xnew_refresh_but);
        RelativeLayout newHomeButBg = findViewById(R.id.new_home_butbg);
        ImageView newHomeButImg = findViewById(R.id.new_home_butimg);
        this.bannerView = findViewById(R.id.home_banner_view);
        this.newMarqueeView = findViewById(R.id.home_quee_view);
        this.marqueeView = findViewById(R.id.home_quee_low_view);
        this.shortcutView = findViewById(R.id.home_short_view);
        this.topImgView = findViewById(R.id.home_timg_view);
        this.acrossImgYView = findViewById(R.id.home_yimg_view);
        this.msView = findViewById(R.id.home_ms_view);
        this.msxView = findViewById(R.id.home_msx_view);
        this.actView = findViewById(R.id.home_actl_view);
        this.huangouView = findViewById(R.id.home_huangou_view);
        this.groupView = findViewById(R.id.home_group_view);
        this.zxView = findViewById(R.id.home_zx_view);
        this.bpView = findViewById(R.id.home_bp_view);
        this.acrossImgBan2View = findViewById(R.id.home_acrban2_view);
        this.acrossImgBan3View = findViewById(R.id.home_acrban3_view);
        this.xBrandView = findViewById(R.id.home_nbrand_view);
        this.recoView = findViewById(R.id.home_reco_view);
        HomeRecoFourView recoFourView = findViewById(R.id.home_reco_four_view);
        this.hbView = findViewById(R.id.home_hb_view);
        this.dfcView = findViewById(R.id.home_dfc_view);
        this.fcView = findViewById(R.id.home_fc_view);
        AppBarLayout appBarLayout = findViewById(R.id.main_appbar);
        this.viewPager = findViewById(R.id.view_but_pager);
    }

    /**
     * Called with each new NewHomeItem; running it again reuses the bottom fragment and the pager
     * adapter instead of making new ones.
     */
    public final void bindData(NewHomeItem data) {
        // The config result goes to the fc view through ConfigCallbackListener, whatever data
        // holds.
        PublicHttp.getInstance().getConfig(new ConfigCallbackListener(this.fcView));
        // An empty banner list skips setAdvDatas, so the banner keeps what an earlier bind gave
        // it; the views below get their fields with no such check.
        if(!ListUtils.isEmpty(data.banner)) {
            this.bannerView.setAdvDatas(data.banner);
        }
        this.marqueeView.setData(data.Broadcast);
        this.shortcutView.showItems(data.getApp_entry_num(), data.app_entry);
        this.acrossImgYView.setData(data.mainpushappA);
        this.topImgView.setData(data);
        this.acrossImgBan3View.setData(data.mainpushappE);
        this.acrossImgBan2View.setData(data.mainpushmiddle);
        // recommendPic feeds the bottom HomeButFragment, whether it is new or reused.
        List<HomeBanner> butBannerlist = data.recommendPic;
        HomeButFragment butFragment = null;
        // Looks for a HomeButFragment left from an earlier bind; the first match is used.
        if (!ListUtils.isEmpty(fragments)) {
            for (Object fragment : fragments) {
                if (fragment instanceof HomeButFragment) {
                    butFragment = (HomeButFragment) fragment;
                    break;
                }
            }
        }
        // On the first bind the lists are cleared and get the new fragment with an empty title,
        // giving one page.
        if (null == butFragment) {
            fragments.clear();
            titles.clear();
            butFragment = HomeButFragment.newInstance(butBannerlist);
            fragments.add(butFragment);
            titles.add("");
        } else {
            // Later binds keep the same fragment and give it the new pictures, and pageNumber goes
            // back to 0 before any reload.
            butFragment.recommendPics = butBannerlist;
            butFragment.pageNumber = 0;
            if (null != butFragment.adapter) {
                // When the adapter exists, its list is cleared and the goods load once here;
                // without an adapter the fragment has no view yet and loads them itself when it
                // is built.
                butFragment.adapter.setNewData(new ArrayList());
                butFragment.loadGoods();
            }
        }
        // The adapter is created on the first bind, when the pager has none; later binds only
        // notify it, since fragments and titles are the same lists changed in place.
        if (viewPager.getAdapter() == null) {
            pagerAdapter = new HomePagerAdapter(getChildFragmentManager(), fragments, titles);
            viewPager.setAdapter(pagerAdapter);
        } else {
            pagerAdapter.notifyDataSetChanged();
        }
        // Each request below gets its own params map and a callback built with this fragment and
        // its context; the responses are handled there, not in bindData.
        HashMap params = new HashMap<>();
        params.put("is_open", 1);
        OKHttp.get(params, "https://shop.example/api/announcement/list",
                new HomeQueeCallBack(this, getContext()));
        HashMap params0 = new HashMap<>();
        params0.put("client_type", "1");
        OKHttp.get(params0, "https://shop.example/api/promotion/ad/intact/activity_floor",
                new HomeXItemCallBack(this, getContext()));
        HashMap params1 = new HashMap<>();
        params1.put("client_type", "1");
        OKHttp.get(params1, "https://shop.example/api/promotion/ad/intact/diy_floor",
                new HomeDiyTitleCallBack(this, getContext()));
        HashMap params2 = new HashMap<>();
        params2.put("client_type", "1");
        OKHttp.get(params2, "https://shop.example/api/promotion/ad/intact/brand_floor",
                new HomeXBrandCallBack(this, getContext()));
        HashMap params3 = new HashMap<>();
        // The center pop asks for a single ad: page 1 with a page size of 1.
        params3.put("position", "indexPopupCenter");
        params3.put("pageNumber", 1);
        params3.put("pageSize", 1);
        OKHttp.post(params3, "https://shop.example/api/promotion/ad/adIndexByPosition",
                new HomeItemCallBack(this, getContext()));
        HashMap params4 = new HashMap<>();
        // The right pop uses the same endpoint with only a position and no paging values.
        params4.put("position", "indexPopupRight");
        OKHttp.post(params4, "https://shop.example/api/promotion/ad/adIndexByPosition",
                new HomeBannerCallBack(this, getContext()));
        HashMap params5 = new HashMap<>();
        // client_type is the integer 0 here, while the floor requests send the string "1".
        params5.put("client_type", 0);
        OKHttp.get(params5, "https://shop.example/api/promotion/coupon/notReceivedHongbaoPop",
                new HongBaoCallBack(this, getContext()));
        // The licence pop check is left to PublicHttp; no callback is passed from here.
        PublicHttp.getInstance().getQualPopLicence();
    }
}
