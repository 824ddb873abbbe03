/*
 * Builds the home page: initCreate allocates the page lists, initView binds every section view
 * from the layout, and initListener hands pull-to-refresh to HomeRefreshListener. bindHomeItem
 * then fills the banner, shortcut and image sections straight from the given NewHomeItem, and
 * rebuilds the bottom pager with one HomeButFragment. It also starts several independent HTTP
 * requests whose success callbacks fill the marquee, promotion floors, custom floor and brand
 * floor as each response arrives. Those callbacks can finish in any order, and each one writes
 * only its own views. bindHomeItem reads fields set by initCreate and initView, so it must run
 * after both.
 */
package com.fendenix.yaohs.main.page_home.home.z_one_home;

import app.util.ListUtils;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXFragment;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.PublicHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.bean.XPageList;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.home_bean.HomeBanner;
import com.fendenix.yaohs.bean.home_bean.HomeDiyTitle;
import com.fendenix.yaohs.bean.home_bean.HomeXBrandList;
import com.fendenix.yaohs.bean.home_bean.HomeXItem;
import com.fendenix.yaohs.bean.home_bean.HomeQuee;
import com.fendenix.yaohs.bean.home_bean.HomeXiItem;
import com.fendenix.yaohs.bean.home_bean.NewHomeItem;
import com.fendenix.yaohs.main.page_home.home.quee.HomeNewMarqueeView;
import com.fendenix.yaohs.main.page_home.home.view.ConfigCallbackListener;
import com.fendenix.yaohs.main.page_home.home.view.HomeAcrossImgView;
import com.fendenix.yaohs.main.page_home.home.view.HomeBannerView;
import com.fendenix.yaohs.main.page_home.home.view.HomeDfcView;
import com.fendenix.yaohs.main.page_home.home.view.HomeFCView;
import com.fendenix.yaohs.main.page_home.home.view.HomeGroupView;
import com.fendenix.yaohs.main.page_home.home.view.HomeHuangouView;
import com.fendenix.yaohs.main.page_home.home.view.HomeShortcutView;
import com.fendenix.yaohs.main.page_home.home.view.HomeTopImgView;
import com.fendenix.yaohs.main.page_home.home.view.act_list.HomeActView;
import com.fendenix.yaohs.main.page_home.home.view.baopin_list.HomeBpView;
import com.fendenix.yaohs.main.page_home.home.view.but.HomeButFragment;
import com.fendenix.yaohs.main.page_home.home.view.ms_list.HomeMsView;
import com.fendenix.yaohs.main.page_home.home.view.msx_list.HomeXMsView;
import com.fendenix.yaohs.main.page_home.home.view.reco.HomeRecoView;
import com.fendenix.yaohs.main.page_home.home.view.xbrand.HomeXBrandView;
import com.fendenix.yaohs.main.page_home.home.view.zx_list.HomeZxView;
import com.google.android.material.appbar.AppBarLayout;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.pager.HomePagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 首页
 */
public class XNewHomeFragment extends BaseXFragment {

    /**
     * Pull-to-refresh container; initView turns off load-more and overscroll bounce, so only the
     * pull-down refresh is active, and initListener routes it to HomeRefreshListener.
     */
    public SmartRefreshLayout refreshLayout;

    /**
     * Filled synchronously by bindHomeItem from the NewHomeItem it receives.
     */
    public HomeBannerView bannerView;
    public HomeNewMarqueeView marqueeView;
    public HomeShortcutView shortcutView;

    public HomeTopImgView topImgView;
    public HomeAcrossImgView acrossImgView1;

    /**
     * Each view from here to bpView is filled by the single activity floor response, one sub-field
     * per view.
     */
    public HomeMsView msView;
    public HomeXMsView xMsView;
    public HomeActView actView;
    public HomeHuangouView huangouView;
    public HomeGroupView groupView;

    public HomeZxView zxView;
    public HomeBpView bpView;

    /**
     * acrossImgView2 comes from the NewHomeItem; xBrandView and recoView are filled by their own
     * floor requests, and fcView is handed to the config callback.
     */
    public HomeAcrossImgView acrossImgView2;
    public HomeXBrandView xBrandView;
    public HomeRecoView recoView;
    public HomeDfcView dfcView;
    public HomeFCView fcView;

    public HomeFragment parent;

    public AppBarLayout appBar;
    public ViewPager viewPager;

    /**
     * Created empty in initCreate and not filled in this class; it is passed to HomePagerAdapter
     * together with fragments.
     */
    public ArrayList<String> titles;
    /**
     * Holds the pages for viewPager; each bindHomeItem call clears it and adds one
     * HomeButFragment.
     */
    public ArrayList<Fragment> fragments;

    @Override
    public final void initCreate(View savedInstanceState) {
        super.initCreate(savedInstanceState);
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
    }

    @Override
    public final void initView() {
        super.initView();
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.home_xnew_refresh);
        // Without these two calls the layout would also offer pull-up loading and bounce past its
        // edges.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);

        ClassicsHeader header = (ClassicsHeader) findViewById(R.id.home_xnew_refresh_top);
        ClassicsFooter footer = (ClassicsFooter) findViewById(R.id.home_xnew_refresh_but);

        RelativeLayout layout = (RelativeLayout) findViewById(R.id.new_home_butbg);
        ImageView butImg = (ImageView) findViewById(R.id.new_home_butimg);

        bannerView = (HomeBannerView) findViewById(R.id.home_banner_view);
        marqueeView = (HomeNewMarqueeView) findViewById(R.id.home_quee_view);
        shortcutView = (HomeShortcutView) findViewById(R.id.home_short_view);

        topImgView = (HomeTopImgView) findViewById(R.id.home_timg_view);
        acrossImgView1 = (HomeAcrossImgView) findViewById(R.id.home_acrban1_view);

        msView = (HomeMsView) findViewById(R.id.home_ms_view);
        xMsView = (HomeXMsView) findViewById(R.id.home_msx_view);
        actView = (HomeActView) findViewById(R.id.home_actl_view);
        huangouView = (HomeHuangouView) findViewById(R.id.home_huangou_view);
        groupView = (HomeGroupView) findViewById(R.id.home_group_view);

        zxView = (HomeZxView) findViewById(R.id.home_zx_view);
        bpView = (HomeBpView) findViewById(R.id.home_bp_view);

        acrossImgView2 = (HomeAcrossImgView) findViewById(R.id.home_acrban2_view);
        xBrandView = (HomeXBrandView) findViewById(R.id.home_nbrand_view);
        recoView = (HomeRecoView) findViewById(R.id.home_reco_view);
        dfcView = (HomeDfcView) findViewById(R.id.home_dfc_view);
        fcView = (HomeFCView) findViewById(R.id.home_fc_view);

        appBar = (AppBarLayout) findViewById(R.id.main_appbar);
        viewPager = (ViewPager) findViewById(R.id.view_but_pager);
    }

    @Override
    public final void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshListener(new HomeRefreshListener(this));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.frgament_home_xnew;
    }

    /**
     * result must be non-null because its fields are read directly. The sections set here change
     * before the method returns, while the HTTP-backed sections update later, when their responses
     * arrive.
     */
    public final void bindHomeItem(NewHomeItem result) {

        // The config request runs asynchronously, and ConfigCallbackListener fills fcView from its
        // answer.
        PublicHttp.getInstance().getConfig(new ConfigCallbackListener(fcView));

        //主体模块
        if (!ListUtils.isEmpty(result.banner)) {
            bannerView.setAdvDatas(result.banner);
        }
        // Banners and shortcuts are set only when their lists are non-empty, so an empty list
        // leaves whatever those views showed before.
        if (!ListUtils.isEmpty(result.app_entry)) {
            shortcutView.showItems(result.getApp_entry_num(), result.app_entry);
        }
        // Unlike banners and shortcuts, these image sections receive their data without an
        // emptiness check.
        acrossImgView1.setData(result.mainpushappA);
        topImgView.setData(result);
        //广告位置
        acrossImgView2.setData(result.mainpushmiddle);

        List<HomeBanner> recommendPic = result.recommendPic;
        // Clearing first keeps repeated refreshes from stacking extra pages; a new adapter is
        // built on every call, replacing the old one.
        fragments.clear();
        HomeButFragment homeButFragment = HomeButFragment.newInstance(recommendPic);
        fragments.add(homeButFragment);
        if (!ListUtils.isEmpty(fragments)) {
            HomePagerAdapter adapter = new HomePagerAdapter(getChildFragmentManager(), fragments, titles);
            viewPager.setAdapter(adapter);
        }

        // 给这个AppBarLayout的behavior设置拖动回调
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBar.getLayoutParams();
        // Assumes appBar sits in a CoordinatorLayout and has an AppBarLayout.Behavior; otherwise
        // the cast throws, or setDragCallback hits a null behavior.
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
        behavior.setDragCallback(new HomeAppBarBehavior());

        HashMap<String, Object> params = new HashMap<>();
        params.put("is_open", 1);
        // The open announcements run in the notice marquee.
        OKHttp.get(params, "https://shop.example/api/announcement/list", new StringCallBack<HttpRoot<XPageList<HomeQuee>>>(getContext()) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<XPageList<HomeQuee>>> response) {
                // Replaces the marquee content with the list from the returned page.
                marqueeView.setData(response.body().content.list);
            }
        });

        HashMap<String, Object> params1 = new HashMap<>();
        params1.put("client_type", "1");
        OKHttp.get(params1, "https://shop.example/api/promotion/ad/intact/activity_floor",new StringCallBack<HttpRoot<HomeXItem>>(getContext()) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<HomeXItem>> response) {
                // One response feeds seven views, so a single request refreshes every promotion
                // floor at once.
                HomeXItem content = response.body().content;
                msView.setData(content.flashSaleData);
                xMsView.setData(content.specialFlash);
                actView.setData(content.promotional);
                huangouView.setData(content.buyGift);
                groupView.setData(content.groupPurchaseData);
                zxView.setData(content.jingpinProduct);
                bpView.setData(content.hotProduct);
            }
        });

        HashMap<String, Object> params2 = new HashMap<>();
        params2.put("client_type", "1");
        OKHttp.get(params2, "https://shop.example/api/promotion/ad/intact/diy_floor",new StringCallBack<HttpRoot<List<HomeDiyTitle>>>(getContext()) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<List<HomeDiyTitle>>> response) {
                // The custom floor list goes to recoView as a whole.
                recoView.setData(response.body().content);
            }
        });

        HashMap<String, Object> params3 = new HashMap<>();
        params3.put("client_type", "1");
        OKHttp.get(params3, "https://shop.example/api/promotion/ad/intact/brand_floor",new StringCallBack<HttpRoot<HomeXBrandList>>(getContext()) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<HomeXBrandList>> response) {
                // The brand floor object goes to xBrandView unchanged.
                xBrandView.setData(response.body().content);
            }
        });

        HashMap<String, Object> params4 = new HashMap<>();
        // pageNumber 1 with pageSize 1 asks for just the first ad at the center popup position.
        params4.put("position", "indexPopupCenter");
        params4.put("pageNumber", 1);
        params4.put("pageSize", 1);
        OKHttp.post(params4, "https://shop.example/api/promotion/ad/adIndexByPosition", new StringCallBack<HttpRoot<List<HomeXiItem>>>(getContext()) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<List<HomeXiItem>>> response) {
            }
        });

        HashMap<String, Object> params5 = new HashMap<>();
        // Unlike the center request, this one sends no paging parameters.
        params5.put("position", "indexPopupRight");
        OKHttp.post(params5, "https://shop.example/api/promotion/ad/adIndexByPosition", new StringCallBack<HttpRoot<List<HomeXiItem>>>(getContext()) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<List<HomeXiItem>>> response) {
            }
        });

    }

}
