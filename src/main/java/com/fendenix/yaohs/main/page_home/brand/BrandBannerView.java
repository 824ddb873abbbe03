/*
 * Shows a rounded, auto-looping image carousel that is sized to the screen width and stays hidden
 * until usable data arrives. setAdvDatas keeps only the entries that have an image, stores those
 * entries and their image URLs in two parallel lists, and feeds the URLs to the banner adapter. A
 * tap at a position routes using the entry at the same index. Touch moves are claimed from the
 * parent so that horizontal swipes reach the carousel.
 */
package com.fendenix.yaohs.main.page_home.brand;


import app.codec.ActionRouter;
import app.util.ListUtils;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import app.home2.BannerTypeAdapter;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.home_bean.HomeBanner;
import com.fendenix.yaohs.tools.DensityUtils;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class BrandBannerView extends BaseXViewGroup {

    public Banner banner;
    public ArrayList<HomeBanner> bannerBeans;
    public ArrayList<String> imageUrls;

    public BrandBannerView(Context context) {
        super(context);
    }

    public BrandBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public int getLayoutId() {
        return R.layout.view_brand_adv_top;
    }

    @Override
    public void iniCreate(Context context) {
        bannerBeans = new ArrayList<>();
        imageUrls = new ArrayList<>();
        // Starts hidden so that nothing shows before setAdvDatas supplies at least one image.
        setVisibility(View.GONE);
    }

    @Override
    public void iniView() {
        banner = (Banner) findViewById(R.id.v_banner);

        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams ep = banner.getLayoutParams();
        // Keeps a 375:150 aspect ratio using integer division; for example, a 1080 px wide screen
        // gives 1080 * 150 / 375 = 432 px.
        ep.height = dm.widthPixels * 150 / 375;
        banner.setLayoutParams(ep);

        CircleIndicator circleIndicator = new CircleIndicator(getContext());
        banner.setIndicator(circleIndicator);
        // Advances the carousel every 5000 ms.
        banner.setLoopTime(5000);

        // 圆角
        banner.setOutlineProvider(new RoundOutlineProvider(this,0));
        banner.setClipToOutline(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // During a drag, stops the parent from intercepting later events, so the carousel keeps
        // the gesture instead of an enclosing scroll view.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(event);
    }

    public void setAdvDatas(List<HomeBanner> advs) {

        // Empty input hides the view and returns before the previous lists are cleared.
        if (ListUtils.isEmpty(advs)) {
            setVisibility(View.GONE);
            return;
        }
        bannerBeans.clear();
        imageUrls.clear();
        // Entries without an image are skipped in both bannerBeans and imageUrls, so positions
        // line up.
        for (int i = 0; i < advs.size(); i++) {
            if (!TextUtils.isEmpty(advs.get(i).img)) {
                bannerBeans.add(advs.get(i));
                imageUrls.add(advs.get(i).img);
            }
        }
        // If every entry lacked an image, there is nothing to show, so the view stays hidden.
        if (ListUtils.isEmpty(imageUrls)) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        //设置数据
        BannerTypeAdapter bannerImageAdapter = new BannerTypeAdapter(6, imageUrls);
        // The hosting context must be a LifecycleOwner, otherwise this cast throws.
        banner.setAdapter(bannerImageAdapter).
                addBannerLifecycleObserver((LifecycleOwner) getContext());
        //点击事件
        banner.setOnBannerListener((data, position) -> ActionRouter.jumpByBanner(getContext(), bannerBeans.get(position)));
        banner.setIndicatorWidth(DensityUtils.dp2px(getContext(), 8), DensityUtils.dp2px(getContext(), 10));
        banner.setIndicatorSelectedColor(getResources().getColor(R.color.C1));
        banner.addBannerLifecycleObserver((LifecycleOwner) getContext());
        banner.setIndicatorSpace(DensityUtils.dp2px(getContext(), 6));
    }

}
