/*
 * Shows the section's image carousel as a header of the root list. It stays hidden until
 * setAdvDatas receives banner items, keeps those items next to a parallel list of their image
 * URLs, and hands the URLs to a new carousel adapter on each call. It also stops a parent list
 * from taking over drags.
 */
package com.fendenix.yaohs.main.page_home.chinese_herb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import app.home2.BannerTypeAdapter;

import com.fendenix.yaohs.R;

import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.home_bean.HomeBanner;
import com.fendenix.yaohs.tools.MyDrawableIndicator;
import com.youth.banner.Banner;

import app.listener3.CartItemWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 中药专区Banner
 */
public class ChBannerView extends BaseXViewGroup {

    public Banner banner;
    public ArrayList banners;
    public ArrayList imageUrls;


    public ChBannerView(Context context) {
        super(context);
    }

    public ChBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void iniCreate(Context context) {
        // Both lists are reused by every setAdvDatas call, which clears them before refilling.
        banners = new ArrayList();
        imageUrls = new ArrayList();
        setVisibility(GONE);
    }

    @Override
    public final void iniView() {
        banner = findViewById(R.id.v_banner);
        // 图片固定大小
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        // Height keeps a 150:375 ratio to screen width, and multiplying first keeps integer
        // precision; e.g. a 1080 px wide screen gives 1080 * 150 / 375 = 432 px.
        layoutParams.height = displayMetrics.widthPixels * 150 / 375;
        banner.setLayoutParams(layoutParams);
        banner.setIndicator(new MyDrawableIndicator(getContext(), 0));
        banner.setLoopTime(5000);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_ch_adv_top;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent m) {
        // During a drag the parent is asked not to intercept, so the carousel can still be swiped
        // inside the scrolling list.
        if (m.getAction() == MotionEvent.ACTION_MOVE) {
            //请求父布局不拦截触摸事件(避免被其拦截)
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(m);
    }

    /*轮播图设置*/
    public void setAdvDatas(List<HomeBanner> banner) {
        // Unlike the other header sections, this becomes visible for any non-null list, even an
        // empty one; a null list throws at addAll.
        setVisibility(VISIBLE);
        banners.clear();
        imageUrls.clear();
        banners.addAll(banner);
        for (int i = 0; i < banner.size(); i++) {
            // imageUrls.get(i) is the image of banners.get(i), so carousel positions match the
            // stored items.
            imageUrls.add(banner.get(i).img);
        }
        BannerTypeAdapter advBannerTypeAdapter = new BannerTypeAdapter(7, imageUrls);
        this.banner.setAdapter(advBannerTypeAdapter)
                .addBannerLifecycleObserver((LifecycleOwner) getContext());
        this.banner.setOnBannerListener(new CartItemWrapper(this, 13));
    }

}
