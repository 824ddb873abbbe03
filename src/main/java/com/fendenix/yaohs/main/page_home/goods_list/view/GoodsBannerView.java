/*
 * Self-hiding image carousel. iniCreate allocates the lists and hides the view. iniView sizes the
 * Banner from the screen width and sets a circle indicator and the loop time. setAdvDatas then
 * fills the carousel: it shows the view only when the given list has entries, copies each entry's
 * img into imageUrls, and installs a new adapter and click wrapper on each call.
 */
package com.fendenix.yaohs.main.page_home.goods_list.view;

import app.util.ListUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import app.home2.BannerTypeAdapter;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.home_bean.HomeBanner;
import com.fendenix.yaohs.tools.DensityUtils;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import app.listener3.CartItemWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图
 */
public class GoodsBannerView extends BaseXViewGroup {
    public Banner banner;
    public ArrayList banners, imageUrls;

    public GoodsBannerView(Context context) {
        super(context);
    }


    public GoodsBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_goods_banner;
    }

    @Override
    public void iniCreate(Context context) {
        super.iniCreate(context);
        banners = new ArrayList<>();
        imageUrls = new ArrayList<>();
        setVisibility(GONE);
    }

    @Override
    public void iniView() {
        super.iniView();
        banner = findViewById(R.id.goods_banner);
        //banner高度为屏幕宽度的40%
        DisplayMetrics dis = getContext().getResources().getDisplayMetrics();
        ViewGroup.LayoutParams params = banner.getLayoutParams();
        // 150/375 is 40% of the width: a 1080-pixel-wide screen gives 432 pixels.
        params.height = 150 * dis.widthPixels / 375;
        banner.setLayoutParams(params);
        banner.setIndicator(new CircleIndicator(getContext()));
        // The loop time is in milliseconds, so slides change every five seconds.
        banner.setLoopTime(5000);
    }


    /**
     * 设置广告 图片轮播
     *
     * @param homeBannerBeans
     */
    public void setAdvDatas(List<HomeBanner> homeBannerBeans) {
        // The view is made visible first and hidden again if the new list is empty. Both lists are
        // cleared on every call, so slides from an earlier call are never mixed in.
        setVisibility(VISIBLE);
        banners.clear();
        imageUrls.clear();
        banners.addAll(homeBannerBeans);
        if (ListUtils.isEmpty(banners)) {
            setVisibility(GONE);
        } else {
            //整理图片
            for (int i = 0; i < homeBannerBeans.size(); i++) {
                imageUrls.add(homeBannerBeans.get(i).img);
            }
            BannerTypeAdapter adapter = new BannerTypeAdapter(2, imageUrls);
            banner.setAdapter(adapter)
                    .addBannerLifecycleObserver((LifecycleOwner) getContext());
            banner.setOnBannerListener(new CartItemWrapper(this, 14));
            banner.setIndicatorWidth(DensityUtils.dpToPx(getContext(), 8),
                    DensityUtils.dpToPx(getContext(), 10));
            banner.setIndicatorSelectedColor(getResources().getColor(R.color.C1));
            banner.addBannerLifecycleObserver((LifecycleOwner) getContext());
            banner.setIndicatorSpace(DensityUtils.dpToPx(getContext(), 6));
        }
    }

}
