/*
 * Main home carousel whose height is half the screen width, with rounded clipping and a
 * five-second loop. setAdvDatas drops banners without an image and keeps the rest, with their
 * image strings, in two index-aligned lists. It binds them through a BannerTypeAdapter and routes
 * taps to a CartItemWrapper tagged 15. During a drag the view asks its parent not to intercept
 * touches, so the swipe stays with this view.
 */
package com.fendenix.yaohs.main.page_home.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import app.home2.BannerTypeAdapter;
import app.listener3.CartItemWrapper;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.home_bean.HomeBanner;
import com.fendenix.yaohs.main.page_home.brand.RoundOutlineProvider;
import com.fendenix.yaohs.tools.DensityUtils;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import app.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeBannerView extends BaseXViewGroup {
    public Banner banner;
    public ArrayList bannerBeans;
    public ArrayList bannerImages;

    public HomeBannerView(Context context) {
        super(context);
    }

    public HomeBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Starts hidden. The lists are created here so setAdvDatas can clear and refill them on every
     * call.
     */
    @Override
    public final void iniCreate(Context context) {

        bannerBeans = new ArrayList<>();
        bannerImages = new ArrayList<>();
        setVisibility(GONE);

    }

    @Override
    public final void iniView() {

        banner = findViewById(R.id.v_banner);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams params = banner.getLayoutParams();
        // Half the screen width whatever the images' own proportions, e.g. 1080px gives 540px.
        params.height = (int) (displayMetrics.widthPixels * 0.5);
        banner.setLayoutParams(params);
        banner.setIndicator(new CircleIndicator(getContext()));
        banner.setLoopTime(5000);
        banner.setOutlineProvider(new RoundOutlineProvider(this, 2));
        banner.setClipToOutline(true);
        banner.setIntercept(false);


    }

    @Override
    public int getLayoutId() {
        return R.layout.view_home_adv_top;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {

        // Once a move event arrives, ancestors are told not to intercept for the rest of the
        // gesture. This keeps a sideways swipe from being taken by a scrolling parent.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }

        return super.onTouchEvent(event);
    }

    /**
     * An empty input, and an input where no banner has an image, both hide the view. For example,
     * three banners of which the second has an empty img give a two-page carousel, and position 1
     * then maps to the third original banner.
     */
    public void setAdvDatas(List<HomeBanner> banners) {
        if (ListUtils.isEmpty(banners)) {
            setVisibility(GONE);
            return;
        }
        bannerBeans.clear();
        bannerImages.clear();
        for (HomeBanner bean : banners) {
            if (TextUtils.isEmpty(bean.img)) continue;
            bannerBeans.add(bean);
            bannerImages.add(bean.img);
        }
        if (bannerBeans.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        BannerTypeAdapter adapter = new BannerTypeAdapter(6, bannerImages);
        // The hosting context must be a LifecycleOwner, or this cast throws.
        banner.setAdapter(adapter).addBannerLifecycleObserver((LifecycleOwner) getContext());
        banner.setOnBannerListener(new CartItemWrapper(this, 15));
        banner.setIndicatorWidth(DensityUtils.dp2px(getContext(), 8),DensityUtils.dp2px(getContext(), 10));
        banner.setIndicatorSelectedColor(getResources().getColor(R.color.C1));
        banner.addBannerLifecycleObserver((LifecycleOwner) getContext());
        banner.setIndicatorSpace(DensityUtils.dp2px(getContext(), 6));
    }
}
