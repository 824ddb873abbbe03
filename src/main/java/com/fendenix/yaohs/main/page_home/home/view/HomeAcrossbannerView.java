/*
 * Auto-scrolling banner carousel whose height follows the screen width and a ratio passed in by
 * the caller. setData drops banners without an image and keeps the remaining beans and their image
 * strings in two index-aligned lists. It hands the images to a BannerTypeAdapter and routes taps
 * to an ActivityCallback tagged 16. The view hides itself whenever no usable banner remains.
 */
package com.fendenix.yaohs.main.page_home.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import app.home2.BannerTypeAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.home_bean.HomeBanner;
import com.fendenix.yaohs.main.page_home.brand.RoundOutlineProvider;
import com.fendenix.yaohs.tools.ActivityCallback;
import com.fendenix.yaohs.tools.DensityUtils;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import app.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeAcrossbannerView extends BaseXViewGroup {
    public Banner banner;
    /**
     * bannerBeans and bannerImages are raw lists filled in the same loop, so position n in the
     * carousel matches bannerBeans.get(n).
     */
    public ArrayList bannerBeans;
    public ArrayList bannerImages;


    public HomeAcrossbannerView(Context context) {
        super(context);
    }

    public HomeAcrossbannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeAcrossbannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        bannerBeans = new ArrayList<>();
        bannerImages = new ArrayList<>();
        setVisibility(GONE);

    }

    @Override
    public final void iniView() {
        super.iniView();
        banner = findViewById(R.id.view_acrba_banner);

        // The indicator, the five-second loop time and a RoundOutlineProvider clip are set once
        // here; setRound can replace the outline later.
        banner.setIndicator(new CircleIndicator(getContext()));
        banner.setLoopTime(5000);
        banner.setOutlineProvider(new RoundOutlineProvider(this, 1));
        banner.setClipToOutline(true);

        banner.setIntercept(false);
        setVisibility(GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_across_banner_view;
    }

    /**
     * Replaces the rounded outline with one whose radius is roundPx converted from dp. The outline
     * is recomputed from the banner's current size each time it is requested. Clipping was already
     * switched on in iniView.
     */
    public void setRound(int roundPx) {
        banner.setOutlineProvider(new android.view.ViewOutlineProvider() {
            @Override
            public void getOutline(View view, android.graphics.Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtils.dip2px(getContext(), roundPx));
            }
        });
    }


    /**
     * The height is set before filtering, so it changes even when every banner is then dropped. It
     * is the screen width minus a 20dp margin, multiplied by rwt and truncated. For example, with
     * a 60px margin on a 1080px screen and rwt of 0.4, the height is 1020 * 0.4 = 408px.
     */
    public final void setData(List<HomeBanner> datas, double rwt) {

        if (ListUtils.isEmpty(datas)) {
            setVisibility(GONE);
            return;
        }
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams params = banner.getLayoutParams();
        int d = (displayMetrics.widthPixels - DensityUtils.dp2px(getContext(), 20));
        params.height = (int) (d * rwt);
        banner.setLayoutParams(params);
        bannerBeans.clear();
        bannerImages.clear();
        for (HomeBanner bean : datas) {
            // An entry with an empty img is skipped in both lists at once, which keeps them
            // aligned.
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
        banner.setOnBannerListener(new ActivityCallback(this, 16));
        banner.setIndicatorWidth(DensityUtils.dp2px(getContext(), 8),DensityUtils.dp2px(getContext(), 10));
        banner.setIndicatorSelectedColor(getResources().getColor(R.color.C1));
        banner.addBannerLifecycleObserver((LifecycleOwner) getContext());
        banner.setIndicatorSpace(DensityUtils.dp2px(getContext(), 6));

    }
}
