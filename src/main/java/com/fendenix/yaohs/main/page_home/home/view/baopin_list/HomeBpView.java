/*
 * Shows a banner block of goods, three per banner page, over a backdrop image and a coloured
 * rounded background, with a clickable right-hand area. iniView looks up the child views and hides
 * the view. initListener gives the right area a CouponClickListener2 built with this view and 23,
 * and setData fills the block from a HomeXActTitle. Null input, no goods, or any exception while
 * filling leaves the view hidden.
 */
package com.fendenix.yaohs.main.page_home.home.view.baopin_list;

import app.util.ListUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

import app.home2.BannerTypeAdapter;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.home_bean.BannerBpBean;
import com.fendenix.yaohs.bean.home_bean.HomeXActTitle;
import com.fendenix.yaohs.bean.home_bean.HomeXGoods;
import com.fendenix.yaohs.module.coupon.CouponClickListener2;
import com.fendenix.yaohs.tools.ImageLoader;
import drawable.DrawableUtils;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class HomeBpView extends BaseXViewGroup {

    public Banner banner;
    public LinearLayout rightLayout;
    public ImageView backdropImage;
    public FrameLayout backgroundLayout;
    /**
     * Holds the last HomeXActTitle that had goods; null or empty input to setData does not replace
     * it.
     */
    public HomeXActTitle actTitle;

    public HomeBpView(Context context) {
        super(context);
    }

    public HomeBpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeBpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_home_bp;
    }

    @Override
    public final void iniView() {
        super.iniView();
        banner = findViewById(R.id.view_zx_banner);
        rightLayout = findViewById(R.id.view_zx_right);
        backdropImage = findViewById(R.id.actview_img);
        backgroundLayout = findViewById(R.id.actview_bg);
        // Hiding happens here, after the child lookups; the view then stays hidden until setData
        // receives goods.
        setVisibility(GONE);
    }

    @Override
    public final void initListener() {
        super.initListener();
        rightLayout.setOnClickListener(new CouponClickListener2(this, 23));
    }

    public void setData(final HomeXActTitle actTitle) {
        try {
            if (actTitle == null || ListUtils.isEmpty(actTitle.list)) {
                setVisibility(GONE);
            } else {
                setVisibility(VISIBLE);
                this.actTitle = actTitle;
                // setBanner runs before the images, so if it throws, neither the backdrop nor the
                // background is set and the catch hides the view.
                setBanner(this.actTitle.list);
                ImageLoader.loadSize750(backdropImage, this.actTitle.img_backdrop);
                backgroundLayout.setBackground(DrawableUtils.createBackground(getContext(), R.drawable.icon_radius_c7_act_10dp, this.actTitle.color_backdrop));
            }
        } catch (Exception e) {
            setVisibility(GONE);
        }
    }

    private void setBanner(final List<HomeXGoods> dataList) {
        // 每页 3 个商品
        List<List<HomeXGoods>> bannerDataList = ListUtils.partition(3, dataList);
        List baseBannerBeans = new ArrayList<>();
        for (int i = 0; i < bannerDataList.size(); i++) {
            baseBannerBeans.add(new BannerBpBean(bannerDataList.get(i)));
        }
        BannerTypeAdapter bannerAdapter = new BannerTypeAdapter(8, baseBannerBeans);
        // The context cast to LifecycleOwner throws unless the hosting context implements it;
        // setData catches that and hides the view.
        banner.setAdapter(bannerAdapter).addBannerLifecycleObserver((LifecycleOwner) getContext());
        // Banner pages advance every 5000 ms.
        banner.setLoopTime(5000);
        banner.setIntercept(false);
    }
}
