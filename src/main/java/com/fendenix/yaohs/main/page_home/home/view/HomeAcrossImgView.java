/*
 * Full-width image strip with three setData overloads: a banner list whose first entry supplies
 * the picture, a single HomeItem, or a bare image string. The view is GONE from creation. It
 * becomes visible only when the chosen source has a non-empty image, which
 * ImageLoader.loadResolved then draws.
 */
package com.fendenix.yaohs.main.page_home.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.home2.ClickHandler;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.common.HomeItem;
import com.fendenix.yaohs.bean.home_bean.HomeBanner;
import com.fendenix.yaohs.tools.ImageLoader;

import app.util.ListUtils;

import java.util.List;

public class HomeAcrossImgView extends BaseXViewGroup {
    public ImageView imgView;

    public HomeAcrossImgView(Context context) {
        super(context);
    }

    public HomeAcrossImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeAcrossImgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public final void iniCreate(Context context) {
        setVisibility(GONE);
    }

    /**
     * imgView is looked up here rather than in iniView, so no setData call may run before this
     * method has set it.
     */
    @Override
    public final void initListener() {
        super.initListener();
        imgView = findViewById(R.id.view_across_img);
        setVisibility(GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_home_acrss_img;
    }

    /**
     * Only the first banner's image is checked and shown, even when later entries have images. The
     * ClickHandler tagged 5 still receives the whole list.
     */
    public void setData(List<HomeBanner> bannerList) {
        if (ListUtils.isEmpty(bannerList) || TextUtils.isEmpty(bannerList.get(0).img)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        String img = bannerList.get(0).img;
        ImageLoader.loadResolved(imgView, img);
        imgView.setOnClickListener(new ClickHandler(this, 5, bannerList));

    }

    /**
     * Works like the list form, but tags its ClickHandler 4 and passes the single item.
     */
    public void setData(HomeItem item) {
        if (item == null || TextUtils.isEmpty(item.img)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        String img = item.img;
        ImageLoader.loadResolved(imgView, img);
        imgView.setOnClickListener(new ClickHandler(this, 4, item));
    }

    /**
     * Sets no click listener, so a listener attached by an earlier list or item call stays active
     * on the new image.
     */
    public void setData(String img ) {

        if (TextUtils.isEmpty(img)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        ImageLoader.loadResolved(imgView, img);

    }

}
