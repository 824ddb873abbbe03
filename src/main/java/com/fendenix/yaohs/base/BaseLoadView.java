/*
 * A FrameLayout base for loading indicators that waits before appearing and, once visible, stays
 * up for a minimum time. show posts showNow after delayShowTime. hide cancels a pending show and
 * either hides at once or posts hideNow for the rest of minShowTime. Subclasses build and animate
 * the content through initView, onRealShow and onRealHide.
 */
package com.fendenix.yaohs.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseLoadView extends FrameLayout {

    protected long startTime = -1;

    protected int minShowTime = 500;
    protected int delayShowTime = 300;
    protected boolean isPostedShow = false;
    protected boolean isPostedHide = false;
    /**
     * Set by hide and read by showNow, so a show that runs after hide leaves the view hidden.
     */
    protected boolean isDismissed = false;
    private Runnable onHiddenListener;

    private void initBase(Context context) {
        setClickable(true);
        setFocusable(true);
        setVisibility(GONE);
        initView(context);
    }

    /**
     * Kept as single instances so removeCallbacks can match the exact Runnable that was posted.
     */
    private final Runnable mShowRunnable = this::showNow;
    private final Runnable mHideRunnable = this::hideNow;

    public BaseLoadView(Context context) {
        super(context);
        initBase(context);
    }

    public BaseLoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBase(context);
    }

    public BaseLoadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBase(context);
    }


    public abstract void initView(Context context);

    public abstract void onRealHide();

    public abstract void onRealShow();

    void showNow() {
        isPostedShow = false;
        if (!isDismissed) {
            startTime = System.currentTimeMillis();
            setVisibility(VISIBLE);
            onRealShow();// 子对象的show
        }
    }

    void hideNow() {
        isPostedHide = false;
        startTime = -1;
        setVisibility(GONE);
        onRealHide();// 子对象的hide
        if (onHiddenListener != null) {
            onHiddenListener.run();
        }
    }

    /**
     * With minShowTime 500, a view shown at t and hidden at t+200 gets hideNow posted 300 ms
     * later. If the view never appeared (startTime -1) or has been up 500 ms or more, it hides now
     * and still runs onRealHide and the hidden listener.
     */
    public void hide() {
        isDismissed = true;
        removeCallbacks(mShowRunnable);
        isPostedShow = false;
        long diff = System.currentTimeMillis() - startTime;
        if (startTime != -1 && diff < minShowTime) {
            if (!isPostedHide) {
                postDelayed(mHideRunnable, minShowTime - diff);
                isPostedHide = true;
            }
        } else {
            mHideRunnable.run();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        removeCallbacks(mShowRunnable);
        removeCallbacks(mHideRunnable);
        super.onDetachedFromWindow();
    }

    public void setDelayShowTime(int delayShowTime) {
        this.delayShowTime = delayShowTime;
    }

    public void setMinShowTime(int minShowTime) {
        this.minShowTime = minShowTime;
    }

    public void setOnHiddenListener(Runnable onHiddenListener) {
        this.onHiddenListener = onHiddenListener;
    }

    /**
     * Resets startTime, so a hide right after a repeated show hides at once until showNow runs
     * again. Any pending hide is cancelled.
     */
    public void show() {
        startTime = -1;
        isDismissed = false;
        removeCallbacks(mHideRunnable);
        isPostedHide = false;
        if (!isPostedShow) {
            postDelayed(mShowRunnable, delayShowTime);
            isPostedShow = true;
        }
    }

}
