/*
 * Top advertising carousel sized to a fixed width-to-height ratio of the screen. setData copies
 * every supplied banner and its img into two parallel lists and builds a BannerTypeAdapter over
 * the images. On a tap it looks up the bean at the tapped position and passes it to
 * ActionRouter.jumpByBanner.
 */
package com.fendenix.yaohs.main.page_home.home.view;

import app.codec.ActionRouter;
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

import app.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeAdvTopView extends BaseXViewGroup {
    public Banner banner;
    public ArrayList bannerBeans;
    public ArrayList bannerImages;

    public HomeAdvTopView(Context context) {
        super(context);
    }

    public HomeAdvTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeAdvTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        bannerBeans = new ArrayList<>();
        bannerImages = new ArrayList<>();
    }

    @Override
    public final void iniView() {
        super.iniView();
        banner = findViewById(R.id.view_home_adv_two);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams params = banner.getLayoutParams();
        // Integer math at a fixed 345:80 ratio of the full screen width. For example, 1080 * 80 /
        // 345 = 86400 / 345, which truncates to 250px.
        params.height = displayMetrics.widthPixels * 80 / 345;
        banner.setLayoutParams(params);
        banner.setIndicator(new CircleIndicator(getContext()));
        banner.setLoopTime(5000);
        setVisibility(GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_home_adv_two;
    }


    /**
     * Unlike the other carousels, banners are not filtered by image: every entry takes a slot, so
     * beans and images stay aligned by position. Only a list that ListUtils reports as empty hides
     * the view.
     */
    public void setData(List<HomeBanner> datas) {
        if (ListUtils.isEmpty(datas)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        bannerBeans.clear();
        bannerImages.clear();
        bannerBeans.addAll(datas);
        for (int i = 0; i < datas.size(); i++) {
            bannerImages.add(datas.get(i).img);
        }
        BannerTypeAdapter adapter = new BannerTypeAdapter(6, bannerImages);
        // The hosting context must be a LifecycleOwner for this cast to succeed.
        banner.setAdapter(adapter).addBannerLifecycleObserver((LifecycleOwner) getContext());
        // The lambda reads bannerBeans at tap time, so it uses whatever the latest setData call
        // put there.
        banner.setOnBannerListener((data, position) -> ActionRouter.jumpByBanner(getContext(), (HomeBanner) bannerBeans.get(position)));
        banner.setIndicatorWidth(DensityUtils.dp2px(getContext(), 8),DensityUtils.dp2px(getContext(), 10));
        banner.setIndicatorSelectedColor(getResources().getColor(R.color.C1));
        banner.addBannerLifecycleObserver((LifecycleOwner) getContext());
        banner.setIndicatorSpace(DensityUtils.dp2px(getContext(), 6));

    }
}
