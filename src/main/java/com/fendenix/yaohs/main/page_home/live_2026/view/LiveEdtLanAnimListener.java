/*
 * Animator update listener that applies each animated value of the horizontal text edit bar to one
 * view property, chosen by a fixed mode. Modes 0 and 3 set the edit layout's background color, and
 * modes 1 and 4 set the edit background's color. Mode 2 and every other mode set the edit
 * background's pixel width, and mode 2 also sets the text color.
 */
package com.fendenix.yaohs.main.page_home.live_2026.view;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.widget.LinearLayout;

/**
 * 文字横版编辑栏的动画更新监听。
 * 按 mode 把动画值设为底色或宽度，mode 为 2 时同时设置文字颜色。
 */
public final class LiveEdtLanAnimListener implements ValueAnimator.AnimatorUpdateListener {

    /**
     * Fixed at construction, it picks which view and property each animation frame drives.
     */
    public final int mode;
    public final LiveEdtLanView view;

    public LiveEdtLanAnimListener(LiveEdtLanView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animated value must be an Integer, for example from ofInt or ofArgb, or the cast in
        // every branch fails.
        switch (mode) {
            case 0:
                view.editLayout.setBackgroundColor((int) animation.getAnimatedValue());
                break;
            case 1:
                view.editBg.setBackgroundColor((int) animation.getAnimatedValue());
                break;
            case 2: {
                //按动画值设置宽度
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.editBg.getLayoutParams();
                lp.width = (int) animation.getAnimatedValue();
                // Clearing the weight makes the LinearLayout use the animated width as given
                // rather than share leftover space by weight.
                lp.weight = 0;
                view.editBg.setLayoutParams(lp);
                //设置文字颜色
                view.editText.setTextColor(Color.parseColor("#222222"));
                break;
            }
            case 3:
                view.editLayout.setBackgroundColor((int) animation.getAnimatedValue());
                break;
            case 4:
                view.editBg.setBackgroundColor((int) animation.getAnimatedValue());
                break;
            // Any mode outside 0 to 4 lands here and gets the width update without the text color
            // change.
            default: {
                //按动画值设置宽度
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.editBg.getLayoutParams();
                lp.width = (int) animation.getAnimatedValue();
                lp.weight = 0;
                view.editBg.setLayoutParams(lp);
                break;
            }
        }
    }
}
