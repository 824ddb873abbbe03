/*
 * Shows up to three ad images. Each image is taken from the first entry of mainpushappB,
 * mainpushappC and mainpushappD. initListener finds the views and sizes the container to the
 * screen width, so it must run before setData. setData hides the whole view when none of the three
 * has an image. Otherwise it shows the ones that do and makes the rest INVISIBLE, so each image
 * keeps its position.
 */
package com.fendenix.yaohs.main.page_home.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.home_bean.NewHomeItem;
import com.fendenix.yaohs.tools.DensityUtils;
import com.fendenix.yaohs.tools.ImageLoader;

import app.util.ListUtils;

/**
 * 三图视图
 */
public class HomeTopImgView extends BaseXViewGroup {
    /**
     * Filled from mainpushappB. Its click uses index 0. imgTwo uses mainpushappC with index 1, and
     * imgThree uses mainpushappD with index 2.
     */
    public ImageView imgOne;
    public ImageView imgTwo;
    public ImageView imgThree;
    /**
     * Row that holds the three images. initListener sizes it to match the screen width.
     */
    public LinearLayout imgContainer;

    public HomeTopImgView(Context context) {
        super(context);
    }


    @Override
    public int getLayoutId() {
        return R.layout.view_home_topimg;
    }


    @Override
    public final void iniCreate(Context context) {
        // Only hides the view. No fields are set here.
        setVisibility(View.GONE);
    }


    @Override
    public final void initListener() {
        super.initListener();
        // The views are looked up here, so every field stays null until initListener has run.
        imgContainer = (LinearLayout) findViewById(R.id.view_timg_lyout);
        imgOne = (ImageView) findViewById(R.id.view_timg_img1);
        imgTwo = (ImageView) findViewById(R.id.view_timg_img2);
        imgThree = (ImageView) findViewById(R.id.view_timg_img3);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams layoutParams = imgContainer.getLayoutParams();
        // Width is the screen width minus 20 dp, and height is 41% of that. Example: a 1080 px
        // screen where 20 dp is 60 px gives 1020 by 418 px (418.2 truncated).
        int with = dm.widthPixels - DensityUtils.dip2px(getContext(), 20);
        layoutParams.width = with;
        layoutParams.height = (int) (with * 0.41);
        imgContainer.setLayoutParams(layoutParams);

    }

    public void setData(NewHomeItem homeAd){
        // homeAd must not be null. An image counts only when its list is non-empty and that list's
        // first entry has a non-empty img. Entries after the first are never shown.
        boolean showOne = !ListUtils.isEmpty(homeAd.mainpushappB) && !TextUtils.isEmpty(homeAd.mainpushappB.get(0).img);
        boolean showTwo = !ListUtils.isEmpty(homeAd.mainpushappC) && !TextUtils.isEmpty(homeAd.mainpushappC.get(0).img);
        boolean showThree = !ListUtils.isEmpty(homeAd.mainpushappD) && !TextUtils.isEmpty(homeAd.mainpushappD.get(0).img);
        // When all three are missing, the whole view is hidden and nothing else is touched.
        if (!showOne && !showTwo && !showThree){
            setVisibility(View.GONE);
            return;
        }

        setVisibility(View.VISIBLE);

        if (showOne){
            ImageLoader.loadSize350(imgOne,homeAd.mainpushappB.get(0).img);
            imgOne.setVisibility(View.VISIBLE);
            imgOne.setOnClickListener(new TopImgClickListener(this,homeAd,0));
        }else{
            // INVISIBLE keeps the empty slot's width, so the other images stay where they are. The
            // same holds for the two branches below.
            imgOne.setVisibility(View.INVISIBLE);
        }

        if (showTwo){
            ImageLoader.loadSize350(imgTwo,homeAd.mainpushappC.get(0).img);
            imgTwo.setVisibility(View.VISIBLE);
            imgTwo.setOnClickListener(new TopImgClickListener(this,homeAd,1));
        }else{
            imgTwo.setVisibility(View.INVISIBLE);
        }

        if (showThree){
            ImageLoader.loadSize350(imgThree,homeAd.mainpushappD.get(0).img);
            imgThree.setVisibility(View.VISIBLE);
            imgThree.setOnClickListener(new TopImgClickListener(this,homeAd,2));
        }else{
            imgThree.setVisibility(View.INVISIBLE);
        }

    }


    public HomeTopImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeTopImgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
