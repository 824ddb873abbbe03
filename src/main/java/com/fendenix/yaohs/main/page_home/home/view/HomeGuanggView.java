/*
 * Lays out up to three banner images, one sized on the left and two on the right, and shows the
 * block only if at least one slot has data. iniView sizes the left image from the screen width and
 * hides the view. setData then loads each present slot and gives it a GuanggClickListener carrying
 * the bean and the slot index: 0 for left, 1 for right_up and 2 for right_down.
 */
package com.fendenix.yaohs.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.home_bean.HomeImgPart;
import com.fendenix.yaohs.tools.DensityUtils;
import com.fendenix.yaohs.tools.ImageLoader;

public class HomeGuanggView extends BaseXViewGroup {

    public ImageView leftImg;
    public ImageView rightUpImg;
    public ImageView rightDownImg;

    @Override
    public int getLayoutId() {
        return R.layout.view_home_guangg;
    }

    public HomeGuanggView(Context context) {
        super(context);
    }

    public HomeGuanggView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeGuanggView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void iniView() {
        super.iniView();

        rightUpImg = (ImageView) findViewById(R.id.view_home_up_img);
        rightDownImg = (ImageView) findViewById(R.id.view_home_down_img);
        leftImg = (ImageView) findViewById(R.id.view_home_left_img);

        DisplayMetrics dm = getResources().getDisplayMetrics();

        ViewGroup.LayoutParams lp = leftImg.getLayoutParams();
        // Width is the screen width less 20dp, divided by 1.8, and height is 0.7 of that; on a
        // 1080px screen where 20dp converts to 60px, width is (1080-60)/1.8 = 566 and height 396
        // after the int cast.
        lp.width = (int) ((dm.widthPixels - DensityUtils.dipToPx(getContext(), 20))/1.8);
        lp.height = (int) ((dm.widthPixels - DensityUtils.dipToPx(getContext(), 20))/1.8 * 0.7);
        leftImg.setLayoutParams(lp);

        setVisibility(GONE);
    }


    public void setData(HomeImgPart bean) {

        // Hidden first so that a bean with all three slots null leaves the block hidden; each
        // present slot turns it back on.
        setVisibility(GONE);

        if (bean.left != null) {
            ImageLoader.loadBanner(leftImg, bean.left.img);
            leftImg.setOnClickListener(new GuanggClickListener(this, bean, 0));
            setVisibility(VISIBLE);
        }
        if (bean.right_up != null) {
            ImageLoader.loadBanner(rightUpImg, bean.right_up.img);
            rightUpImg.setOnClickListener(new GuanggClickListener(this, bean, 1));
            setVisibility(VISIBLE);
        }

        if (bean.right_down != null) {
            ImageLoader.loadBanner(rightDownImg, bean.right_down.img);
            rightDownImg.setOnClickListener(new GuanggClickListener(this, bean, 2));
            setVisibility(VISIBLE);
        }
    }
}
