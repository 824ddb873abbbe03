/*
 * Shows product cards for a live-play screen inside one RelativeLayout container. Each setShopData
 * call fades out every older card, then slides a new card in from the left edge. The shopViews
 * list and each card's tag are shared between the loop and the animation callbacks: the tag marks
 * a card whose fade has already started, and the end of the fade removes it from both the list and
 * the container. iniView must run before setShopData, because playContainer is set there.
 */
package com.fendenix.yaohs.main.page_home.live.hv_play.view.shop;

import app.util.ListUtils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.main.page_afront.CountDownHelper;
import com.fendenix.yaohs.main.page_home.live.hv_play.video_zb.VerticalPlayActivity;
import com.gardevan.live.bean.GoodsData;

import java.util.ArrayList;

public class PrivaTroFramView extends BaseXViewGroup {

    public RelativeLayout playContainer;


    /**
     * Holds every card added and not yet removed at the end of its fade, including cards that are
     * still fading.
     */
    public ArrayList shopViews;//商品列表
    /**
     * Set to the card added by the latest setShopData; the posted entrance runnable reads this
     * field when it runs.
     */
    public PrivaTroView currentShop;//最新的商品信息

    public CountDownHelper finishListener;//倒计时结束监听

    /**
     * Set to true by the first setShopData call and never reset in this class.
     */
    public boolean shopLoaded;//商品信息是否加载过


    public PrivaTroFramView(Context context) {
        super(context);
    }

    public PrivaTroFramView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PrivaTroFramView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_play_shop_tis;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);

        shopViews = new ArrayList();//商品

    }

    @Override
    public final void iniView() {
        super.iniView();

        playContainer = (RelativeLayout) findViewById(R.id.view_play_splyout);

    }


    /**
     * 商品数据
     */
    public void setShopData(GoodsData goodsData) {

        shopLoaded = true;//商品加载过


        // Called on every setShopData call, before the old cards are cleared.
        if (finishListener != null) {

            finishListener.onFinish();
        }


        if (!ListUtils.isEmpty(shopViews)) {


            for (int i = 0; i < shopViews.size(); i++) {

                // A null tag means this card's fade has not started; the card is then tagged
                // "clear", so a second call made during the 450 ms fade skips it instead of
                // starting another animator.
                if (((View) shopViews.get(i)).getTag() == null) {//未移除的
                    /** 淡出 */
                    final View view = (View) shopViews.get(i);
                    // Fades alpha from 1 to 0 over 450 ms; the card stays in the container until
                    // the fade ends.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", new float[]{1f, 0f});
                    animator.setDuration(450);
                    animator.start();
                    animator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {

                            // Removal waits for the animation to end, so this index-based loop
                            // never sees the list shrink while it runs.
                            if (view != null && shopViews != null) {
                                shopViews.remove(view);//从商品集合中移除
                            }

                            if (view != null && playContainer != null) {

                                playContainer.removeView(view);//移除需要清除动画的View
                            }

                        }
                    });

                    ((View) shopViews.get(i)).setTag("clear");

                }


            }

        }

        //添加新的商品
        PrivaTroView shopView = new PrivaTroView(getContext());

        // The cast needs this view's context to be a VerticalPlayActivity; any other host throws
        // ClassCastException here.
        shopView.setOnViewChangeListener((VerticalPlayActivity) getContext());

        shopView.setData(goodsData);
        // Kept invisible until the post below runs, so the card does not flash at its final spot
        // before sliding in.
        shopView.setVisibility(View.INVISIBLE);

        playContainer.addView(shopView);

        shopViews.add(shopView);

        currentShop = shopView;


        /** 获取添加新View的属性用于动画 */
        shopView.post(new Runnable() {
            @Override
            public void run() {
                // Posted so it runs after layout, when getWidth of this frame is known; X animates
                // from minus the width to 0, e.g. width 1080 starts the card at -1080.
                currentShop.setVisibility(VISIBLE);
                /** 入场 */
                ObjectAnimator animator = ObjectAnimator.ofFloat(currentShop, "X", new float[]{-1f * getWidth(), 0f});
                animator.setDuration(450);
                animator.start();
            }
        });
    }
}
