/*
 * Shows a promotion block on the home page, made of a paged banner of goods, a clickable
 * right-hand panel and a background image and tint, all taken from a HomeXActTitle. iniView binds
 * the child views and hides the block. setData later shows it only when the title carries goods,
 * then builds the banner through setBanner. Any exception while binding hides the whole block, so
 * a half-filled block is never left on screen.
 */
package com.fendenix.yaohs.main.page_home.home.view.zx_list;

import app.click.ViewClickListener;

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
import com.fendenix.yaohs.bean.home_bean.BannerZxBean;
import com.fendenix.yaohs.bean.home_bean.HomeXActTitle;
import com.fendenix.yaohs.bean.home_bean.HomeXGoods;
import com.fendenix.yaohs.tools.ImageLoader;
import com.youth.banner.Banner;

import drawable.DrawableUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeZxView extends BaseXViewGroup {
    public HomeZxView(Context context) {
        super(context);
    }

    public HomeZxView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeZxView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.view_home_zx;
    }

    public Banner banner;
    public LinearLayout rightLayout;
    public ImageView actImage;
    public FrameLayout actBackground;
    public HomeXActTitle actTitle;

    @Override
    public final void iniView() {
        super.iniView();
        banner = findViewById(R.id.view_zx_banner);
        rightLayout = findViewById(R.id.view_zx_right);
        actImage = findViewById(R.id.actview_img);
        actBackground = findViewById(R.id.actview_bg);
        // Start hidden so the block takes no space until setData receives goods.
        setVisibility(GONE);
    }

    @Override
    public final void initListener() {
        super.initListener();
        rightLayout.setOnClickListener(new ViewClickListener(this, 4));
    }

    public void setData(HomeXActTitle actTitle) {
        try {
            // A null title or an empty goods list hides the block and returns early, leaving the
            // previously stored actTitle untouched.
            if (actTitle == null || ListUtils.isEmpty(actTitle.list)) {
                setVisibility(GONE);
                return;
            }
            setVisibility(VISIBLE);
            this.actTitle = actTitle;
            setBanner(this.actTitle.list);
            ImageLoader.loadSize750(actImage, this.actTitle.img_backdrop);
            actBackground.setBackground(DrawableUtils.createBackground(getContext(), R.drawable.icon_radius_c7_act_10dp, this.actTitle.color_backdrop));
        } catch (Exception e) {
            // Failures from the banner setup, image loading or background creation all end here
            // and hide the block.
            setVisibility(GONE);
        }
    }

    private void setBanner(List<HomeXGoods> goodsList) {
        // Groups the goods three per banner page
        List<List<HomeXGoods>> totalGoodsList = ListUtils.partition(3, goodsList);
        List<BannerZxBean> bannerZxBeans = new ArrayList<>();
        // Each group becomes one BannerZxBean, so the banner gets one page per group.
        for (int i = 0; i < totalGoodsList.size(); i++) {
            bannerZxBeans.add(new BannerZxBean(totalGoodsList.get(i)));
        }
        BannerTypeAdapter adapter = new BannerTypeAdapter(1, bannerZxBeans);
        // The view's context is cast to LifecycleOwner; if it is not one, the ClassCastException
        // is caught in setData and the block is hidden.
        banner.setAdapter(adapter).addBannerLifecycleObserver((LifecycleOwner) getContext());
        // 5000 ms, that is five seconds per banner page.
        banner.setLoopTime(5000);
        banner.setIntercept(false);
    }
}
