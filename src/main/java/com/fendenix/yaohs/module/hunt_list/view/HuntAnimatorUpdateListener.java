package com.fendenix.yaohs.module.hunt_list.view;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.media3.ui.DefaultTimeBar;

/**
 * Shared update listener: kind 0 drives a HuntWaveView offset, any other kind writes to a
 * DefaultTimeBar; target must match kind or the cast fails.
 */
public final class HuntAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View target;
    public final int kind;

    public HuntAnimatorUpdateListener(int kind, View target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (kind == 0) {
            HuntWaveView waveView = (HuntWaveView) target;
            // The animator must produce Float values or this unboxing cast fails.
            waveView.animatedOffset = (Float) animation.getAnimatedValue();
            waveView.invalidate();
        } else {
            DefaultTimeBar timeBar = (DefaultTimeBar) target;
            // The scrubber scale is the time bar's own state (it animates it in showScrubber and
            // hideScrubber), so only a redraw is asked for here.
            timeBar.invalidate();
        }
    }
}
