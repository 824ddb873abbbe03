/*
 * Skeleton placeholder that shows an image with a white gradient beam sweeping across it while
 * visible. onRealShow and size changes call startSmoothAnimation, which builds the animator for
 * the current width and defers the actual start by one animation frame through TargetRunnable kind
 * 2, which calls playSmoothAnimation. Hiding or detaching calls stopAnimation, which cancels the
 * pending start and the animator and parks the beam invisible at offset zero.
 */
package com.fendenix.yaohs.base;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * <p>描述：骨架加载<p/>
 */
public class XXSkeletonView extends BaseLoadView {

    /**
     * 骨架图
     */
    private ImageView imageView;

    /**
     * 光束
     */
    private View lightBeam;

    /**
     * Null whenever no sweep is set up, and because stopAnimation clears it, each start builds a
     * fresh one.
     */
    private ObjectAnimator mAnimator;

    private Runnable mStartAnimRunnable;

    public XXSkeletonView(Context context) {
        super(context);
    }

    public XXSkeletonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XXSkeletonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static void startSmoothAnimationTask(XXSkeletonView layout) {
        layout.playSmoothAnimation();
    }

    private void playSmoothAnimation() {
        // The check runs again here because the view may have been hidden or detached between
        // posting and the next frame.
        if (mAnimator == null || getVisibility() != View.VISIBLE || !isAttachedToWindow()) return;
        // The beam is drawn from a hardware layer while it moves, and stopAnimation resets it to
        // none.
        lightBeam.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        mAnimator.start();
    }

    private void startSmoothAnimation() {
        int w = getWidth();
        // Width zero means not laid out yet, and onSizeChanged retries once a positive width
        // arrives while visible.
        if (w <= 0) return;
        if (mAnimator != null && mAnimator.isRunning()) return;
        stopAnimation();
        lightBeam.setVisibility(VISIBLE);
        if (mAnimator == null) {
            // The sweep runs from one full width off the left edge to 1.2 widths right, so a width
            // of 500 gives -500 to 600 px, looping every 1600 ms at constant speed.
            mAnimator = ObjectAnimator.ofFloat(lightBeam,
                    "translationX",
                    -w,
                    (w * 1.2f));
            mAnimator.setDuration(1600);
            mAnimator.setInterpolator(new LinearInterpolator());
            mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        } else mAnimator.setFloatValues(-w, (w * 1.2f));
        // Removing the old task keeps only one deferred start pending.
        if (mStartAnimRunnable != null) removeCallbacks(mStartAnimRunnable);
        mStartAnimRunnable = new TargetRunnable(this, 2);
        postOnAnimation(mStartAnimRunnable);
    }

    private void stopAnimation() {
        if (mStartAnimRunnable != null) {
            removeCallbacks(mStartAnimRunnable);
            mStartAnimRunnable = null;
        }
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        if (lightBeam != null) {
            lightBeam.setLayerType(View.LAYER_TYPE_NONE, null);
            lightBeam.setTranslationX(0);
            lightBeam.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void initView(Context context) {
        imageView = new AppCompatImageView(context);
        addView(imageView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        lightBeam = new View(context);
        GradientDrawable beamDrawable = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{0x00FFFFFF, 0xCCFFFFFF, 0x00FFFFFF}
        );
        lightBeam.setBackground(beamDrawable);
        addView(lightBeam, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Hidden until an animation starts.
        lightBeam.setVisibility(INVISIBLE);
    }

    @Override
    public void onDetachedFromWindow() {
        // Stops before super so no deferred start or running animator outlives the window
        // attachment.
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    public void onRealHide() {
        stopAnimation();
    }

    @Override
    public void onRealShow() {
        startSmoothAnimation();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && getVisibility() == VISIBLE) startSmoothAnimation();
    }

    public void setImageResource(int resId) {
        if (imageView != null) imageView.setImageResource(resId);
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        if (imageView != null) imageView.setScaleType(scaleType);
    }

}
