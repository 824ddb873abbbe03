/*
 * The home fragment, built around a list view. initView finds the list and background views, lifts
 * the top area below the status bar and adds a banner as the header of the list adapter. initData
 * refreshes the list, and initEvery requests the background style and the banner, whose callbacks
 * write into the public view fields. initListener wires item taps and a refresh listener that
 * re-sends both requests. initView has to set the fields before those callbacks arrive.
 */
package com.fendenix.yaohs.main_ywy.page_ywhome;

import android.app.Activity;
import android.support.v4.media.session.UiHelpers;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseXFragment;
import com.fendenix.yaohs.base.XXImmersionBar;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.main.page_home.home.view.HomeAcrossbannerView;
import com.fendenix.yaohs.main_ywy.page_ywhome.view.YwyHBangListView;

public class YwyHomeFragment extends BaseXFragment {
    @Override
    public final int getLayoutId() {
        return R.layout.fragment_home_ywy;
    }

    @Override
    public final boolean isCanRefreshStatusBar() {
        return true;
    }


    public HomeAcrossbannerView bannerView;
    public YwyHBangListView bangListView;
    public RelativeLayout bgColorLayout;
    public ImageView bgImageView;

    @Override
    public final void initView() {
        super.initView();

        bangListView = (YwyHBangListView) findViewById(R.id.ywyh_bang_view);
        bgColorLayout = (RelativeLayout) findViewById(R.id.ywyh_bg_color);
        bgImageView = (ImageView) findViewById(R.id.ywyh_bg_img);

        //顶部悬空
        XXImmersionBar.with((Activity) getContext()).upViewStatusBarHeight(findViewById(R.id.ywyh_top_ly));

        //banner
        if (bannerView == null && getContext() != null) {
            bannerView = new HomeAcrossbannerView(getContext());
            bannerView.setRound(0);
            bangListView.getAdapter().addHeaderView(bannerView);
        }
    }

    @Override
    public final void initData() {
        super.initData();
        bangListView.refresh();
    }

    @Override
    public final void initEvery() {
        // The background request sends client_type "2" and uses this fragment's context, while the
        // banner request uses the application instance as its context.
        super.initEvery();
        //背景
        OKHttp.get(UiHelpers.paramsOf("client_type","2"), "https://shop.example/api/promotion/ad/intact/style_info", new YwyBgColorCallBack(this, getContext()));

        //banner
        OKHttp.get("https://shop.example/api/salesman/ad", new YwyBannerCallBack(this, MyApp.instance));
    }

    @Override
    public final void initListener() {
        super.initListener();
        bangListView.getAdapter().setOnItemClickListener(new YwyBangItemClickListener(this));
        bangListView.setOnViewChangeListener(new YwyRefreshListener(this));
    }
}
