/*
 * Opens or closes the search bar on click: mode 0 opens it, any other value closes it.
 */
package com.fendenix.yaohs.module.columnbrand;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.fendenix.yaohs.tools.KeyEventHandler;

public final class ToggleSearchClickListener implements View.OnClickListener {
    public final int mode;
    public final BrandAreaActivity activity;

    public ToggleSearchClickListener(BrandAreaActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            // Opening runs only from NOT_SEARCHING. Progress goes from 0 to 1 over 300 ms, slowing
            // near the end; the animator listener sets the state and the update listener resizes
            // the bar each frame.
            case 0: {
                //展开搜索框
                if (activity.searchState == BrandAreaActivity.NOT_SEARCHING) {
                    // 这里使用属性动画改变输入框等宽度
                    ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
                    animator.setDuration(300);
                    animator.setInterpolator(new DecelerateInterpolator());
                    animator.addListener(new SearchAnimatorListener(activity, 0));
                    animator.addUpdateListener(new SearchWidthUpdateListener(activity, 0));
                    animator.start();
                }
                break;
            }
            // Closing runs only from SEARCHING. It hides the keyboard and searches with an empty
            // string, so the list reloads with no keyword before the bar shrinks from 1 back to 0.
            default: {
                //收起搜索框
                if (activity.searchState == BrandAreaActivity.SEARCHING) {
                    //隐藏键盘
                    KeyEventHandler.hideKeyboard(activity);
                    activity.brandFragment.search("");
                    // 这里使用属性动画改变输入框等宽度
                    ValueAnimator animator = ValueAnimator.ofFloat(1, 0);
                    animator.setDuration(300);
                    animator.setInterpolator(new DecelerateInterpolator());
                    animator.addListener(new SearchAnimatorListener(activity, 1));
                    animator.addUpdateListener(new SearchWidthUpdateListener(activity, 1));
                    animator.start();
                }
                break;
            }
        }

    }
}
