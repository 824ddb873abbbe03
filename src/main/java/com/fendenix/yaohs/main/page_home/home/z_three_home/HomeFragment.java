/*
 * Content fragment of the home page, placed inside HomePageFragment, which holds the top and
 * search area. initCreate creates the lists, initView looks up every section view and the bottom
 * ViewPager, and initListener hooks up pull-to-refresh. bindHomeData needs the views from
 * initView, or it fails on null fields. It fills the sections that come straight from the
 * NewHomeItem, builds the bottom pager, and stops the app bar from being dragged. It then starts
 * separate requests for the notice, activity, custom and brand floors and two pop-ups, and each
 * callback gets this fragment to fill its own section.
 */
package com.fendenix.yaohs.main.page_home.home.z_three_home;

import app.util.ListUtils;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXFragment;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.PublicHttp;
import com.fendenix.yaohs.bean.home_bean.HomeBanner;
import com.fendenix.yaohs.bean.home_bean.NewHomeItem;
import com.fendenix.yaohs.main.page_home.home.quee.HomeNewMarqueeView;
import com.fendenix.yaohs.main.page_home.home.view.HomeAcrossImgView;
import com.fendenix.yaohs.main.page_home.home.view.HomeBannerView;
import com.fendenix.yaohs.main.page_home.home.view.HomeDfcView;
import com.fendenix.yaohs.main.page_home.home.view.HomeFCView;
import com.fendenix.yaohs.main.page_home.home.view.HomeGroupView;
import com.fendenix.yaohs.main.page_home.home.view.HomeHuangouView;
import com.fendenix.yaohs.main.page_home.home.view.HomeShortcutView;
import com.fendenix.yaohs.main.page_home.home.view.HomeTopImgView;
import com.fendenix.yaohs.main.page_home.home.view.ConfigCallbackListener;
import com.fendenix.yaohs.main.page_home.home.view.act_list.HomeActView;
import com.fendenix.yaohs.main.page_home.home.view.baopin_list.HomeBpView;
import com.fendenix.yaohs.main.page_home.home.view.but.HomeButFragment;
import com.fendenix.yaohs.main.page_home.home.view.ms_list.HomeMsView;
import com.fendenix.yaohs.main.page_home.home.view.msx_list.HomeXMsView;
import com.fendenix.yaohs.main.page_home.home.view.reco.HomeRecoView;
import com.fendenix.yaohs.main.page_home.home.view.xbrand.HomeXBrandView;
import com.fendenix.yaohs.main.page_home.home.view.zx_list.HomeZxView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import app.pager.HomePagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every section view is a public field so that the request callbacks given this fragment can reach
 * them.
 */
public class HomeFragment extends BaseXFragment {
    //快捷入口
    public HomeShortcutView shortcutView;
    //导览图
    public HomeTopImgView topImgView;
    //主页轮播
    public HomeBannerView bannerView;
    //主页公告
    public HomeNewMarqueeView marqueeView;
    //每日秒抢 新限时秒抢
    public HomeMsView msView;
    public HomeXMsView xMsView;
    //活动楼层
    public HomeActView actView;
    //每日换购
    public HomeHuangouView huangouView;
    //拼团
    public HomeGroupView groupView;
    //资讯
    public HomeZxView zxView;
    //全球品牌
    public HomeXBrandView xBrandView;
    //品牌优选
    public HomeBpView bpView;
    //猜你喜欢
    public HomeRecoView recoView;
    //新半汇选
    public HomeDfcView dfcView;
    //新功分兑换
    public HomeFCView fcView;
    //广告楼层
    public HomeAcrossImgView acrossImgView1, acrossImgView2;

    //父页面
    public HomePageFragment parentFragment;
    //下拉
    public SmartRefreshLayout refreshLayout;

    //底部广告
    public AppBarLayout appBarLayout;
    public ViewPager viewPager;
    /**
     * Holds the pages of the bottom pager; bindHomeData refills it on each bind.
     */
    public ArrayList<BaseXFragment> fragments;
    public ArrayList<String> titles;

    @Override
    public final int getLayoutId() {
        return R.layout.frgament_home_xnew2;
    }

    @Override
    public final void initCreate(View view) {
        super.initCreate(view);
        // The lists are made here, before initView and any bind, so bindHomeData can clear and
        // refill them without a null check.
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
    }

    @Override
    public final void initView() {
        super.initView();

        refreshLayout = findViewById(R.id.home_xnew_refresh);
        // Only pull-down refresh is used; turning off load-more and the overscroll bounce keeps
        // the footer from taking part.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        ClassicsHeader mClassicsHeader = findViewById(R.id.home_xnew_refresh_top);

        ClassicsFooter mClassicsFOOTER = findViewById(R.id.home_xnew_refresh_but);
        RelativeLayout butLayout = findViewById(R.id.new_home_butbg);
        ImageView butIV = findViewById(R.id.new_home_butimg);
        //广告轮播
        bannerView = findViewById(R.id.home_banner_view);
        //快捷入口
        shortcutView = findViewById(R.id.home_short_view);
        topImgView = findViewById(R.id.home_timg_view);
        //广告楼层
        acrossImgView1 = findViewById(R.id.home_acrban1_view);
        //公告
        marqueeView = findViewById(R.id.home_quee_view);
        //限时秒抢
        msView = findViewById(R.id.home_ms_view);
        //新限时秒抢
        xMsView = findViewById(R.id.home_msx_view);
        //活动楼层
        actView = findViewById(R.id.home_actl_view);
        //换购
        huangouView = findViewById(R.id.home_huangou_view);
        //拼团
        groupView = findViewById(R.id.home_group_view);
        //资讯
        zxView = findViewById(R.id.home_zx_view);
        //品牌优选
        bpView = findViewById(R.id.home_bp_view);
        acrossImgView2 = findViewById(R.id.home_acrban2_view);
        //全球品牌
        xBrandView = findViewById(R.id.home_nbrand_view);
        //新半汇选
        dfcView = findViewById(R.id.home_dfc_view);
        //新功分兑换
        fcView = findViewById(R.id.home_fc_view);
        //猜你喜欢
        recoView = findViewById(R.id.home_reco_view);

        //底部广告
        appBarLayout = findViewById(R.id.main_appbar);
        viewPager = findViewById(R.id.view_but_pager);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Refresh goes through the parent page's loaders, because this fragment does not itself
        // fetch the main ad data that it binds.
        refreshLayout.setOnRefreshListener(new HomeRefreshListener(this));
    }

    public final void bindHomeData(NewHomeItem bean) {

        // The config is fetched again on each bind, and its callback updates only fcView.
        PublicHttp.getInstance().getConfig(new ConfigCallbackListener(fcView));

        // The banner and shortcut data are applied only when their list has entries, so an empty
        // or missing list leaves the previous content in place.
        if (!ListUtils.isEmpty(bean.banner)) {
            bannerView.setAdvDatas(bean.banner);
        }
        if (!ListUtils.isEmpty(bean.app_entry)) {
            shortcutView.showItems(bean.getApp_entry_num(), bean.app_entry);
        }
        // These three views get their fields as they are, with no empty check, so each view must
        // handle empty data itself.
        acrossImgView1.setData(bean.mainpushappA);
        topImgView.setData(bean);
        acrossImgView2.setData(bean.mainpushmiddle);

        List<HomeBanner> endItems = bean.recommendPic;
        // Clearing first keeps repeated binds from stacking pages: after each bind the list holds
        // just the one HomeButFragment built from recommendPic.
        fragments.clear();
        HomeButFragment but = HomeButFragment.newInstance(endItems);
        fragments.add(but);
        if (!ListUtils.isEmpty(fragments)) {
            // A new adapter on the child fragment manager is set on each bind, so it replaces the
            // old pages rather than adding to them.
            HomePagerAdapter pagerAdapter = new HomePagerAdapter(getChildFragmentManager(), fragments, titles);
            viewPager.setAdapter(pagerAdapter);
        }
        ((AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior())
                .setDragCallback(new HomeAppBarBehavior());

        //主页公告
        HashMap<String, Object> noticeParms = new HashMap<>();
        noticeParms.put("is_open", 1);
        // is_open 1 is sent with the notice request, and the notice callback fills the marquee
        // through this fragment.
        OKHttp.get(noticeParms, "https://shop.example/api/announcement/list", new HomeQueeCallBack(this, getContext()));

        //活动楼层
        HashMap<String, Object> get1Params = new HashMap<>();
        // Each floor request sends client_type "1", the same value the parent page sends with its
        // home requests.
        get1Params.put("client_type", "1");
        OKHttp.get(get1Params, "https://shop.example/api/promotion/ad/intact/activity_floor",
                new HomeXItemCallBack(this, getContext()));

        //自定义楼层
        HashMap<String, Object> get2Params = new HashMap<>();
        get2Params.put("client_type", "1");
        OKHttp.get(get2Params, "https://shop.example/api/promotion/ad/intact/diy_floor",
                new HomeDiyTitleCallBack(this, getContext()));

        //品牌楼层
        HashMap<String, Object> get3Params = new HashMap<>();
        get3Params.put("client_type", "1");
        OKHttp.get(get3Params, "https://shop.example/api/promotion/ad/intact/brand_floor",
                new HomeXBrandCallBack(this, getContext()));

        //弹窗1
        HashMap<String, Object> post1Params = new HashMap<>();
        // pageNumber 1 and pageSize 1 ask for a single entry for the centre pop-up position.
        post1Params.put("position", "indexPopupCenter");
        post1Params.put("pageNumber", 1);
        post1Params.put("pageSize", 1);
        OKHttp.post(post1Params, "https://shop.example/api/promotion/ad/adIndexByPosition",
                new HomeItemCallBack(this, getContext()));

        //弹窗2
        HashMap<String, Object> post2Params = new HashMap<>();
        post2Params.put("position", "indexPopupRight");
        // The right-side pop-up request names only its position and sends no paging values.
        OKHttp.post(post2Params, "https://shop.example/api/promotion/ad/adIndexByPosition",
                new HomeBannerCallBack(this, getContext()));
    }

}
