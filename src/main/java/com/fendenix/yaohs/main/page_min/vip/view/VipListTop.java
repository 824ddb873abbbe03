/*
 * Builds the VIP centre header: a banner carousel sized from the screen width and a cover image.
 * When iniData runs, getHttp fires two independent requests, one for banner items and one for pay
 * configuration, and their callbacks may finish in either order. The banner response fills items
 * and imageUrls through setAdvDatas, while the config response stores coverInfo and loads its
 * image into coverImage. Both callbacks touch views and lists, so iniCreate and iniView must have
 * run before a response arrives.
 */
package com.fendenix.yaohs.main.page_min.vip.view;

import app.util.ListUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;

import app.home2.BannerTypeAdapter;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.common.HomeItem;
import com.fendenix.yaohs.bean.home_bean.HomeBanner;
import com.fendenix.yaohs.bean.vip_bean.VipImageInfo;
import com.fendenix.yaohs.bean.vip_bean.WelfConfig;
import com.fendenix.yaohs.main.page_home.home.view.HomeMultiClickListener;
import com.fendenix.yaohs.tools.ActivityCallback;
import com.fendenix.yaohs.tools.DensityUtils;
import com.fendenix.yaohs.tools.ImageLoader;
import com.lzy.okgo.model.Response;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import toast.ToastUtils;

/**
 * VIP中心头部！
 */
public class VipListTop extends BaseXViewGroup {
    public Banner banner;
    /**
     * Kept in step with imageUrls: setAdvDatas clears and refills both from the same data, so
     * index i in each refers to the same banner entry.
     */
    public ArrayList<HomeItem> items;
    public ArrayList<String> imageUrls;
    public ImageView coverImage;
    /**
     * Stays null until the config request returns a cover, and its image field is what gets loaded
     * into coverImage.
     */
    public VipImageInfo coverInfo;

    public VipListTop(Context context) {
        super(context);
    }

    public VipListTop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VipListTop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        items = new ArrayList<>();
        imageUrls = new ArrayList<>();
    }

    @Override
    public final void iniData() {
        super.iniData();
        getHttp();
    }

    @Override
    public final void iniView() {
        super.iniView();
        banner = findViewById(R.id.view_vipt_banner);
        coverImage = findViewById(R.id.view_vipt_img);
        DisplayMetrics metric = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams bp = banner.getLayoutParams();
        // The banner height is 0.4 of the screen width, truncated to an int; for example, a 1080
        // px wide screen gives 432 px.
        bp.height = (int) (metric.widthPixels * 0.4);
        CircleIndicator circleIndicator = new CircleIndicator(getContext());
        banner.setLayoutParams(bp);
        banner.setIndicator(circleIndicator);
        // The banner auto-scrolls every 6000 ms.
        banner.setLoopTime(6000);
        banner.setIntercept(false);
    }

    @Override
    public final void initListener() {
        super.initListener();
        coverImage.setOnClickListener(new HomeMultiClickListener(this, 22));
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_vip_list_top;
    }

    private void getHttp() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("clientType", 1);
        OKHttp.get(map, "https://shop.example/api/superMember/banner", new StringCallBack<HttpRoot<HomeBanner>>(MyApp.instance) {

            @Override
            public void onSuccessPerfect(Response<HttpRoot<HomeBanner>> response) {
                // Only non-null content with at least one item reaches setAdvDatas, so an empty
                // banner response leaves the banner as it was rather than hiding it.
                if (response.body().content != null && !ListUtils.isEmpty(response.body().content.items)) {
                    List<HomeItem> items = response.body().content.items;
                    setAdvDatas(items);
                }
            }

            @Override
            public void onError(Response<HttpRoot<HomeBanner>> response) {
            }
        });

        HashMap<String, Object> map2 = new HashMap<>();
        map2.put("is_pc", 0);
        OKHttp.get(map2, "https://shop.example/api/pay/config", new StringCallBack<HttpRoot<WelfConfig>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<WelfConfig>> response) {
                // When the config carries no prefecture_cover, coverInfo and the cover image keep
                // their previous state.
                if (response.body().content.prefecture_cover != null) {
                    coverInfo = response.body().content.prefecture_cover;
                    ImageLoader.loadGoodsImageQuiet(coverImage, coverInfo.image );
                }
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<WelfConfig>> response) {
                // A response that is not a full success shows the server's message as a toast,
                // while a network error is silent.
                ToastUtils.show(response.body().message);
            }

            @Override
            public void onError(Response<HttpRoot<WelfConfig>> response) {
            }
        });
    }

    public void setAdvDatas(List<HomeItem> data) {
        // An empty list hides the banner and returns early, leaving items and imageUrls as they
        // were.
        if (ListUtils.isEmpty(data)) {
            banner.setVisibility(View.GONE);
            return;
        } else banner.setVisibility(View.VISIBLE);
        // Clearing both lists first makes a repeated call replace the banner entries instead of
        // appending to them.
        items.clear();
        imageUrls.clear();
        items.addAll(data);

        for (int i = 0; i < data.size(); i++) {
            imageUrls.add(data.get(i).img);
        }

        // A new adapter is built on every call from the freshly filled imageUrls.
        BannerTypeAdapter adapter = new BannerTypeAdapter(4, imageUrls);
        // The cast requires getContext() to be a LifecycleOwner, such as an AndroidX activity, or
        // it throws ClassCastException.
        banner.setAdapter(adapter)
                .addBannerLifecycleObserver((LifecycleOwner) getContext());
        banner.setOnBannerListener(new ActivityCallback(this, 20));
        // The indicator dots are 8 dp wide normally and 10 dp when selected, converted to pixels
        // for the current screen density.
        banner.setIndicatorWidth(DensityUtils.dpToPx(getContext(), 8), DensityUtils.dpToPx(getContext(), 10));
        banner.setIndicatorSelectedColor(getResources().getColor(R.color.C1));
        banner.addBannerLifecycleObserver((LifecycleOwner) getContext());
        banner.setIndicatorSpace(DensityUtils.dpToPx(getContext(), 6));
    }
}
