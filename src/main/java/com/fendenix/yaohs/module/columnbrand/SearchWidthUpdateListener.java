/*
 * Forwards each animation frame's value to applyExpandProgress to size the search bar.
 */
package com.fendenix.yaohs.module.columnbrand;

import android.animation.ValueAnimator;

public final class SearchWidthUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final BrandAreaActivity activity;

    public SearchWidthUpdateListener(BrandAreaActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        BrandAreaActivity activity = this.activity;
        // Both modes do the same work; the direction comes from the animator, 0 to 1 when opening
        // and 1 to 0 when closing. The float cast holds because ToggleSearchClickListener attaches
        // this to ValueAnimator.ofFloat animators.
        switch (mode) {
            case 0x0: {
                float progress = (float) animator.getAnimatedValue();
                BrandAreaActivity.applyExpandProgress(activity, progress);
                break;
            }
            default: {
                float progress = (float) animator.getAnimatedValue();
                BrandAreaActivity.applyExpandProgress(activity, progress);
                break;
            }
        }
    }
}
