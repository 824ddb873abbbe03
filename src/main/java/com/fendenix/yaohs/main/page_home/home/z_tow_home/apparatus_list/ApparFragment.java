/*
 * Fragment form of the apparatus zone, using the same list view and layout as ApparActivity,
 * topped by four headers: a rounded banner, a category wrapper, a recommendation view and a top
 * strip. initEvery starts the list loading and fires three independent GET requests, for banner
 * ads, second-level categories and a floor. Their success callbacks push results into the header
 * views built in initView. ReloadListener calls the same three public loaders again whenever the
 * list reports a pull-down refresh.
 */
package com.fendenix.yaohs.main.page_home.home.z_tow_home.apparatus_list;

import android.view.View;
import android.view.ViewGroup;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXFragment;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.common.NewCateBean;
import com.fendenix.yaohs.bean.home_bean.NewHomeItem;
import com.fendenix.yaohs.main.page_home.home.view.HomeAcrossbannerView;
import com.fendenix.yaohs.main.page_home.home.view.reco_three.ThreeRecoView;
import com.fendenix.yaohs.main.page_home.home.z_tow_home.apparatus_list.view.ApparListTopView;
import com.fendenix.yaohs.main.page_home.home.z_tow_home.apparatus_list.view.ApparListView;
import com.fendenix.yaohs.main.page_home.home.z_tow_home.apparatus_list.view.ApparOneShortView;
import com.fendenix.yaohs.tools.DensityUtils;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 器械专区
 */
public class ApparFragment extends BaseXFragment {
    /**
     * These views are created in initView and read later by the loaders' HTTP callbacks, so each
     * loader depends on initView having run with a non-null context.
     */
    public ApparListView listView;
    public ApparOneShortView shortView;
    public ThreeRecoView recoView;
    public ApparListTopView topView;
    public HomeAcrossbannerView bannerView;

    @Override
    public void initEvery() {
        super.initEvery();
        listView.refreshLoading();
        //加载Banner
        this.loadBanner();
        //加载分类
        this.loadCategories();
        //加载楼层
        this.loadFloor();
    }

    @Override
    public void initListener() {
        super.initListener();
        listView.setOnViewChangeListener(new ReloadListener(this));
    }

    @Override
    public void initView() {
        super.initView();
        listView = findViewById(R.id.appar_list_view);
        // Without a context no header can be built; returning here leaves bannerView, shortView,
        // recoView and topView null while listView is already assigned.
        if (getContext() == null) {
            return;
        }
        bannerView = new HomeAcrossbannerView(getContext());
        //设置Banner外边距
        View bannerLayout = bannerView.banner;
        // The banner child may be missing, or its layout params may not support margins; in either
        // case the banner keeps its default layout.
        if (bannerLayout != null) {
            ViewGroup.LayoutParams layoutParams = bannerLayout.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
                // Left, top and right margins are 10 dp and the bottom margin is 0, each converted
                // to pixels with the banner view's own context.
                params.setMargins(DensityUtils.dip2px(bannerView.getContext(), 10),
                        DensityUtils.dip2px(bannerView.getContext(), 10),
                        DensityUtils.dip2px(bannerView.getContext(), 10),
                        DensityUtils.dip2px(bannerView.getContext(), 0));
                bannerView.banner.setLayoutParams(params);
                bannerView.banner.requestLayout();
            }
        }
        bannerView.setRound(10);
        shortView = new ApparOneShortView(getContext());
        recoView = new ThreeRecoView(getContext());
        topView = new ApparListTopView(getContext());
        // Header order here is display order: banner first, then the category wrapper, the
        // recommendations and the top strip.
        listView.getAdapter().addHeaderView(bannerView);
        listView.getAdapter().addHeaderView(shortView);
        listView.getAdapter().addHeaderView(recoView);
        listView.getAdapter().addHeaderView(topView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_appar;
    }

    /**
     * 加载Banner
     */
    public final void loadBanner() {
        // page_name and client_type go out as query parameters. On success only the banner list
        // from the response content is used, handed to bannerView together with the fixed value
        // 0.3661.
        Map<String, Object> params = new HashMap<>();
        params.put("page_name", 100);
        params.put("client_type", "1");
        OKHttp.get(params, "https://shop.example/api/promotion/ad/index", new StringCallBack<HttpRoot<NewHomeItem>>(getContext()) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<NewHomeItem>> response) {
                NewHomeItem data = response.body().content;
                bannerView.setData(data.banner, 0.3661);
            }

            @Override
            public void onFinish() {

            }

            // Error and finish callbacks do nothing, so after a failed request the banner keeps
            // whatever it showed before.
            @Override
            public void onError(Response<HttpRoot<NewHomeItem>> response) {
            }
        });
    }

    /**
     * 加载分类
     */
    public final void loadCategories() {
        Map<String, Object> params = new HashMap<>();
        // Asks for level-2 categories under parent_id 37. The returned list goes straight to
        // shortView, which hides itself when ListUtils reports the list empty and otherwise shows
        // and forwards it.
        params.put("level", 2);
        params.put("parent_id", 37);
        params.put("client_type", "1");
        OKHttp.get(params, "https://shop.example/api/goods/category/menu", new StringCallBack<HttpRoot<List<NewCateBean>>>(getContext()) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<List<NewCateBean>>> response) {
                shortView.setData(response.body().content);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(Response<HttpRoot<List<NewCateBean>>> response) {
            }
        });
    }

    /**
     * 加载楼层
     */
    public final void loadFloor() {
        // Sends the same page_name and client_type parameters as loadBanner, but to the floor
        // endpoint.
        Map<String, Object> params = new HashMap<>();
        params.put("page_name", 100);
        params.put("client_type", "1");

        OKHttp.get(params, "https://shop.example/api/promotion/ad/intact/qx_diy_floor", new StringCallBack<HttpRoot<NewHomeItem>>(getContext()) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<NewHomeItem>> response) {
                NewHomeItem data = response.body().content;
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(Response<HttpRoot<NewHomeItem>> response) {
            }
        });
    }
}
