/*
 * Finishes the state change for the search bar's open (mode 0) and close (any other mode)
 * animations.
 */
package com.fendenix.yaohs.module.columnbrand;

import android.animation.Animator;
import android.view.View;

public final class SearchAnimatorListener implements Animator.AnimatorListener {
    public final int mode;
    public final BrandAreaActivity activity;

    public SearchAnimatorListener(BrandAreaActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    /**
     * When opening ends the bar becomes SEARCHING and the hunt button clickable; when closing ends
     * it returns to NOT_SEARCHING, hides cancel (GONE) and the edit text (INVISIBLE), so a new tap
     * on the row can open it again.
     */
    @Override
    public final void onAnimationEnd(Animator animator) {
        BrandAreaActivity activity = this.activity;
        switch (mode) {
            case 0x0: {
                activity.searchState = BrandAreaActivity.SEARCHING;
                activity.tvBtnHunt.setClickable(true);
                break;
            }
            default: {
                activity.searchState = BrandAreaActivity.NOT_SEARCHING;
                activity.tvBtnCancel.setVisibility(View.GONE);
                activity.etIn.setVisibility(View.INVISIBLE);
                break;
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    /**
     * Both modes set FOCUSING at the start, which blocks further open and close clicks. Opening
     * shows cancel and the edit text before they widen; closing clears the text, which also resets
     * the hunt color through the text watcher, and disables the hunt button.
     */
    @Override
    public final void onAnimationStart(Animator animator) {
        BrandAreaActivity activity = this.activity;
        switch (mode) {
            case 0x0: {
                activity.searchState = BrandAreaActivity.FOCUSING;
                activity.tvBtnCancel.setVisibility(View.VISIBLE);
                activity.etIn.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                activity.searchState = BrandAreaActivity.FOCUSING;
                activity.etIn.setText("");
                activity.tvBtnHunt.setClickable(false);
                activity.tvBtnHunt.setFocusable(false);
                break;
            }
        }
    }

    private final void onAnimationBegin(Animator animator) {
    }

    private final void onAnimationStop(Animator animator) {
    }

    private final void onAnimationPause(Animator animator) {
    }

    private final void onAnimationResume(Animator animator) {
    }
}
