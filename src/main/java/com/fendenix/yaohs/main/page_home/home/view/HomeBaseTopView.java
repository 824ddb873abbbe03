/*
 * Builds the home page header: a back button, a hot-search bar and a top banner area that also
 * holds a sign-in view. initListener and showBanners both use views found in iniView, so iniView
 * must have run first. Each showBanners call starts a hot-keyword request that later fills the
 * search bar, then empties both frames. It then places a fresh HomeTopView in frame1 when there is
 * no usable banner, or in frame2 beside the visible top image when there is one.
 */
package com.fendenix.yaohs.main.page_home.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.home_bean.HomeBanner;
import com.fendenix.yaohs.main.page_home.home.view.search_quee.HomeSearchView;
import com.fendenix.yaohs.tools.ImageLoader;
import com.lzy.okgo.model.Response;

import app.home.HomeClickListener;
import app.home.SearchQueryBean;
import app.home2.ClickHandler;
import session.UserSession;
import app.util.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeBaseTopView extends BaseXViewGroup {
    public LinearLayout topImgLayout;
    public FrameLayout frame1;
    public FrameLayout frame2;
    public ImageView topImage;
    public ImageView backButton;
    public HomeSearchView searchView;

    public HomeBaseTopView(Context context) {
        super(context);
    }

    public HomeBaseTopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeBaseTopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_home_base_top;
    }

    @Override
    public final void iniView() {
        super.iniView();
        topImgLayout = (LinearLayout) findViewById(R.id.bh_top_img_ly);
        frame1 = (FrameLayout) findViewById(R.id.bh_top_frame1);
        frame2 = (FrameLayout) findViewById(R.id.bh_top_frame2);
        topImage = (ImageView) findViewById(R.id.bh_top_img);
        backButton = (ImageView) findViewById(R.id.bh_back);
        searchView = (HomeSearchView) findViewById(R.id.home_search_view);

        // Visibility is decided once, at view setup, from the session; later session changes do
        // not update it.
        backButton.setVisibility(UserSession.showBackButton()?VISIBLE:GONE);
        // Starts the search bar with an empty list so it has data before the keyword request
        // answers.
        searchView.setData(new ArrayList<>());
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Tag 7 is passed on to HomeClickListener, which decides what a back-button click does.
        backButton.setOnClickListener(new HomeClickListener(this, 7));
    }

    /**
     * 搜索条 热门搜索
     */
    private void getSearchData() {
        // is_pc = 0 is the only request field. On success the response's content list replaces the
        // search bar data; on error the bar keeps its previous entries.
        Map<String, Object> doparams = new HashMap<>();
        doparams.put("is_pc", 0);
        OKHttp.post(doparams, "https://mall.store.example/api/getKeyword", new StringCallBack<HttpRoot<List<SearchQueryBean>>>(MyApp.instance) {
                    @Override
                    public void onSuccessPerfect(Response<HttpRoot<List<SearchQueryBean>>> response) {
                        searchView.setData(response.body().content);
                    }


                    @Override
                    public void onError(Response<HttpRoot<List<SearchQueryBean>>> response) {
                    }
                }
        );
    }

    public final void showBanners(List<HomeBanner> banners, List<HomeBanner> qiansign) {
        getSearchData();

        // Both frames are emptied first so repeated calls do not stack HomeTopView instances.
        frame1.removeAllViews();
        frame2.removeAllViews();
        // Hidden by default; only the banner branch shows it again.
        topImgLayout.setVisibility(View.GONE);
        HomeBanner qimage = null;
        // Only the first sign-in entry is used; with a null or empty list qimage stays null and is
        // still passed to setQdImage.
        if (!ListUtils.isEmpty(qiansign)) {
            qimage = qiansign.get(0);
        }
        // A first banner with an empty img counts the same as no banners, e.g. [{img: ""}] takes
        // this branch.
        if (ListUtils.isEmpty(banners) || (TextUtils.isEmpty(banners.get(0).img))) {
            // Loading null clears any image left from an earlier call.
            ImageLoader.loadResolved(topImage, null);
            HomeTopView view = new HomeTopView(getContext());
            view.setQdImage(qimage);
            frame1.addView(view);//只有签到
        } else {
            final HomeBanner homeBanner = banners.get(0);
            topImgLayout.setVisibility(View.VISIBLE);
            ImageLoader.loadResolved(topImage, homeBanner.img);
            HomeTopView view = new HomeTopView(getContext());
            view.setQdImage(qimage);
            frame2.addView(view);

            // The click handler gets the first banner with tag 6; only banners.get(0) is ever
            // shown.
            topImage.setOnClickListener(new ClickHandler(this, 6, homeBanner));
        }
    }
}
