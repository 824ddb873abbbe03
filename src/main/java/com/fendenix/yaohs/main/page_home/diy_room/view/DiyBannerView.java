/*
 * Runs the home carousel. The view starts hidden with empty lists, and iniView sizes the banner to
 * 35% of the screen width and sets its indicator and loop time. setAdvDatas then fills it from
 * HomeBanner entries. It copies each entry's img URL into imageUrls, builds a BannerTypeAdapter
 * over them, and attaches the click callback, indicator styling and lifecycle observer.
 * setAdvDatas depends on iniCreate having created both lists and on iniView having found the
 * banner.
 */
package com.fendenix.yaohs.main.page_home.diy_room.view;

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
import com.fendenix.yaohs.tools.ActivityCallback;
import com.fendenix.yaohs.tools.DensityUtils;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:首页轮播
 */
public class DiyBannerView extends BaseXViewGroup {

    /**
     * Holds the image URLs in the same order as banners. It is cleared and rebuilt on every
     * setAdvDatas call and handed to the adapter.
     */
    public ArrayList imageUrls;
    public Banner banner;
    /**
     * Holds the entries from the last setAdvDatas call; it is replaced, not appended to.
     */
    public ArrayList<HomeBanner> banners;

    public DiyBannerView(Context context) {
        super(context);
    }

    public DiyBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiyBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_goods_banner;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        banners = new ArrayList<>();
        imageUrls = new ArrayList<>();
        // Stays hidden until setAdvDatas receives at least one entry.
        setVisibility(GONE);
    }

    @Override
    public final void iniView() {
        super.iniView();
        banner = findViewById(R.id.goods_banner);
        //修改banner.height为屏幕宽的 0.35倍
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        ViewGroup.LayoutParams vps = banner.getLayoutParams();
        // Sets the height to 35% of the screen width, truncated by the int cast; a 1080 px wide
        // screen gives 378 px.
        vps.height = (int) (dm.widthPixels * 0.35);
        banner.setLayoutParams(vps);
        //初始化Banner
        banner.setIndicator(new CircleIndicator(getContext()));
        // Advances to the next slide every 5000 ms.
        banner.setLoopTime(5000);
    }

    public void setAdvDatas(List<HomeBanner> mList) {
        //设置可见
        setVisibility(VISIBLE);
        // Clearing both lists first means each call replaces the previous slides instead of adding
        // to them.
        banners.clear();
        imageUrls.clear();
        banners.addAll(mList);
        // An empty list hides the view again and returns before any adapter or listener is set.
        if (ListUtils.isEmpty(banners)) {
            setVisibility(GONE);
            return;
        }
        for (int i = 0; i < mList.size(); i++) {
            imageUrls.add(mList.get(i).img);
        }
        BannerTypeAdapter adapter = new BannerTypeAdapter(2, imageUrls);
        // The cast requires the view's context to be a LifecycleOwner, such as an activity, or it
        // throws ClassCastException.
        banner.setAdapter(adapter).addBannerLifecycleObserver((LifecycleOwner) getContext());
        // Slide taps are routed through an ActivityCallback built with this view and the value 15.
        banner.setOnBannerListener(new ActivityCallback(this, 15));

        //指示器
        banner.setIndicatorWidth(DensityUtils.dpToPx(getContext(), 8), DensityUtils.dpToPx(getContext(), 10));
        banner.setIndicatorSelectedColor(getResources().getColor(R.color.C1));
        banner.addBannerLifecycleObserver((LifecycleOwner) getContext());
        //设置间隔
        banner.setIndicatorSpace(DensityUtils.dpToPx(getContext(), 6));
    }
}
