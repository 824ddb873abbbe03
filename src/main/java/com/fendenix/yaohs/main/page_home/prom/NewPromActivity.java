/*
 * Builds the promotion screen: a header of banner, coupon and entry views inside an app bar, a
 * horizontal row of titles, and a ViewPager2 with one goods-list fragment per title. initView
 * looks up the widgets and initListener attaches the refresh, title-click and page-change
 * listeners. initData fetches the promotion content, fills each header view and rebuilds the
 * titles and pages from the response. The title row and the pager share promTitles by index, and
 * selectTitle moves the check mark for both the click path and the swipe path. PromRefreshListener
 * repeats the same load on pull-to-refresh.
 */
package com.fendenix.yaohs.main.page_home.prom;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.util.ListUtils;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.home_bean.PromItem;
import com.fendenix.yaohs.bean.home_bean.PromTitleBean;
import com.fendenix.yaohs.main.page_home.home.view.HomeAdvView;
import com.fendenix.yaohs.main.page_home.home.view.HomeBannerView;
import com.fendenix.yaohs.main.page_home.home.view.HomeCouponsView;
import com.fendenix.yaohs.main.page_home.new_person.MultiTypeItemAdapter;
import com.fendenix.yaohs.main.page_home.prom.list.PromListFragment;
import com.fendenix.yaohs.tools.FragmentListAdapter;
import com.fendenix.yaohs.views.CenterLayoutManager;
import com.google.android.material.appbar.AppBarLayout;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 新版本 促销专区
 */
public class NewPromActivity extends BaseXActivity {

    public static final int DEFAULT_POSITION = 0;

    /**
     * Titles from the last successful load. It starts as the empty list given to titleAdapter and
     * each load replaces it rather than filling it, so the adapter only learns of new titles
     * through setNewData.
     */
    public List promTitles;
    public HomeBannerView bannerView;
    public HomeCouponsView couponsView;
    public HomeAdvView advView;
    public AppBarLayout appBar;
    //标题
    public RecyclerView titleRecycler;
    public MultiTypeItemAdapter titleAdapter;
    public CenterLayoutManager titleLayoutManager;
    public SmartRefreshLayout refreshLayout;
    //ViewPager2
    public ViewPager2 pager;
    /**
     * Kept in the same order as promTitles, so page i always shows title i.
     */
    public ArrayList fragments;
    public FragmentListAdapter pagerAdapter;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_prom;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        isTopVisible(true);
        setTitleText("促销专区");
        fragments = new ArrayList();
        promTitles = new ArrayList();
        // titleAdapter is created here and attached to titleRecycler in initView, so it must exist
        // before initView runs.
        titleAdapter = new MultiTypeItemAdapter(R.layout.re_prom_title, 1, promTitles);
    }

    @Override
    public final void initView() {
        super.initView();
        bannerView = findViewById(R.id.prom_banner_view);
        couponsView = findViewById(R.id.prom_coup_view);
        advView = findViewById(R.id.prom_adv_view);
        appBar = findViewById(R.id.prom_appbar);
        refreshLayout = findViewById(R.id.prom_refresh);
        // Load-more is off; this screen only refreshes as a whole.
        refreshLayout.setEnableLoadMore(false);
        titleRecycler = findViewById(R.id.prom_title_re);
        titleRecycler.setAdapter(titleAdapter);
        titleLayoutManager = new CenterLayoutManager(LinearLayoutManager.HORIZONTAL, false);
        titleRecycler.setLayoutManager(titleLayoutManager);
        pager = findViewById(R.id.prom_pager);
        // Posted rather than run now so it runs after layout, when CoordinatorLayout has attached
        // the app bar's behavior; earlier, getBehavior() can still be null.
        appBar.post(new AppBarBehaviorSetter(this));
    }

    @Override
    public final void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshListener(new PromRefreshListener(this));
        titleAdapter.setOnItemClickListener(new PromItemClickListener(this));
        pager.registerOnPageChangeCallback(new PromPageChangeCallback(this));
    }

    @Override
    public final void initData() {
        super.initData();
        // Captured because inside the anonymous callback "this" is the callback, while
        // FragmentListAdapter needs the activity.
        final NewPromActivity target = this;
        showLoadingView();
        HashMap params = new HashMap();
        params.put("client_type", 1);
        OKHttp.get(params, "https://shop.example/api/promotion/ad/adPromotion", new StringCallBack<HttpRoot<PromItem>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<PromItem>> response) {
                hideLoadingView();
                refreshLayout.finishRefresh();
                // Each header section is updated only when its list is non-empty; an empty list
                // leaves what the view already shows.
                if (!ListUtils.isEmpty(response.body().content.promotionalBanner)) {
                    bannerView.setAdvDatas(response.body().content.promotionalBanner);
                }
                if (!ListUtils.isEmpty(response.body().content.promotionalCoupon)) {
                    couponsView.setData(response.body().content.promotionalCoupon);
                }
                if (response.body().content.promotionalEntry != null &&
                        !ListUtils.isEmpty(response.body().content.promotionalEntry)) {
                    advView.setData(response.body().content.promotionalEntry);
                }
                // When no titles come back, the titles and pages from the previous load stay in
                // place.
                if (!ListUtils.isEmpty(response.body().content.promotionalInfo)) {
                    promTitles = response.body().content.promotionalInfo;
                    //默认选中第一个
                    ((PromTitleBean) promTitles.get(0)).isCheck = true;
                    // The list is cleared and then refilled in title order, so it still lines up
                    // with promTitles index by index.
                    fragments.clear();
                    // One fragment per title, each given its bean under the key PromTitleBean,
                    // which PromListFragment reads back. With three titles this gives fragments 0,
                    // 1 and 2 for titles 0, 1 and 2.
                    for (int i = 0; i < promTitles.size(); i++) {
                        PromTitleBean bean = (PromTitleBean) promTitles.get(i);
                        Bundle bundle = new Bundle();
                        Fragment fragment = new PromListFragment();
                        bundle.putSerializable("PromTitleBean", bean);
                        fragment.setArguments(bundle);
                        fragments.add(fragment);
                    }
                    // A new adapter on every successful load replaces the previous load's pages.
                    pagerAdapter = new FragmentListAdapter(target, fragments);
                    pager.setAdapter(pagerAdapter);
                    // Without this the row would keep showing the old list, or the empty one it
                    // was built with.
                    titleAdapter.setNewData(promTitles);
                }
            }

            @Override
            public void onError(Response<HttpRoot<PromItem>> response) {
                refreshLayout.finishRefresh();
                ToastUtils.show("查询失败");
                hideLoadingView();
                // A failed first load closes the screen; a failed pull-to-refresh goes to
                // PromRefreshListener, which keeps it open.
                finish();
            }
        });
    }

    /**
     * Clears isCheck on every title, sets it on pos, then redraws the row; pos must lie between 0
     * and size minus 1, or get throws. Example: with titles A, B and C and pos 2, A and B become
     * unchecked and C checked. The beans changed are the same objects handed to setNewData, so the
     * row shows the new flags.
     */
    public static void selectTitle(NewPromActivity target, int pos) {
        for (int i = 0; i < target.promTitles.size(); i++) {
            ((PromTitleBean) target.promTitles.get(i)).isCheck = false;
        }
        ((PromTitleBean) target.promTitles.get(pos)).isCheck = true;
        target.titleAdapter.notifyDataSetChanged();
    }

}
