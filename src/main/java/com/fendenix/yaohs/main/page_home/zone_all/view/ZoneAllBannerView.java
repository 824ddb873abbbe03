/*
 * Shows a looping image banner. iniCreate makes the list fields. iniView finds the Banner, sizes
 * it from the screen width, and gives it a circle indicator and a five-second loop. setData hands
 * a list of image URLs to a BannerTypeAdapter and styles the indicator. setData must come after
 * iniView because it uses banner, and the view's context must be a LifecycleOwner such as an
 * activity, or the cast throws ClassCastException.
 */
package com.fendenix.yaohs.main.page_home.zone_all.view;

import app.util.ListUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.tools.DensityUtils;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import app.home2.BannerTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class ZoneAllBannerView extends BaseXViewGroup {
    public ArrayList dataList;
    public Banner banner;
    public List imageUrls;

    public ZoneAllBannerView(Context context) {
        super(context);
    }

    public ZoneAllBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoneAllBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        dataList = new ArrayList<>();
        imageUrls = new ArrayList<>();
    }

    @Override
    public final void iniView() {
        super.iniView();
        banner = findViewById(R.id.zall_banner);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams params = banner.getLayoutParams();
        // Height is 40% of screen width, e.g. a 1080 px wide screen gives 432 px, so the banner
        // keeps a 5:2 shape on every device.
        params.height = (int) (metrics.widthPixels * 0.4);
        banner.setLayoutParams(params);

        // 设置指示器
        banner.setIndicator(new CircleIndicator(getContext()));
        // Loop time is in milliseconds, so slides advance every five seconds.
        banner.setLoopTime(5000);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_zoom_all_banner;
    }


    public void setData(List<String> data) {
        // A list that ListUtils counts as empty returns early, leaving any earlier slides and
        // adapter in place.
        if (ListUtils.isEmpty(data)) {
            return;
        }
        dataList.clear();
        imageUrls.clear();
        // imageUrls now refers to the caller's list instead of the one made in iniCreate.
        imageUrls = data;
        //设置Banner
        BannerTypeAdapter adapter = new BannerTypeAdapter(9, imageUrls);
        //设置适配器
        banner.setAdapter(adapter).addBannerLifecycleObserver((LifecycleOwner) getContext());
        //设置指示器
        banner.setIndicatorWidth(DensityUtils.dpToPx(getContext(), 8), DensityUtils.dpToPx(getContext(), 10));

        banner.setIndicatorSelectedColor(getResources().getColor(R.color.C1));
        //设置轮播view感应生命周期
        banner.addBannerLifecycleObserver((LifecycleOwner) getContext());
        //设置指示器间距
        banner.setIndicatorSpace(DensityUtils.dpToPx(getContext(), 6));
    }
}
