/*
 * Minimal loading indicator: a BaseLoadView whose initView adds a centered 50 dp ProgressBar that
 * draws a custom indeterminate drawable over a transparent background. Showing and hiding,
 * including any timing, come from BaseLoadView's show and hide, which showLoadingView and
 * hideLoadingView simply call.
 */
package com.fendenix.yaohs.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fendenix.yaohs.R;

import toast.ToastUtils;

/**
 * [M3 规范] 纯净版加载图标
 */
public class XXLoadingView extends BaseLoadView implements View.OnClickListener{

    private ProgressBar progressBar;

    public XXLoadingView(@NonNull Context context) {
        super(context);
    }

    public XXLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public XXLoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(Context context) {
        setBackgroundColor(Color.TRANSPARENT);

        progressBar = new ProgressBar(context);

        // 获取加载动画 Drawable
        Drawable loadingDrawable = ToastUtils.getDrawable(context, R.drawable.simple_view_loading);
        progressBar.setIndeterminateDrawable(loadingDrawable);

        int size = dp2px(context, 50);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
        params.gravity = Gravity.CENTER;
        addView(progressBar, params);
    }

    /**
     * Empty hooks; this view adds nothing to the base class's show and hide.
     */
    @Override
    public void onRealShow() {
    }

    @Override
    public void onRealHide() {

    }

    /**
     * When intercepting, the view registers itself as the listener; because onClick is empty, taps
     * are consumed with no action. Passing false removes both the listener and clickability.
     */
    public void InterceptClick(boolean intercept){
        setOnClickListener(intercept ? this : null);
        setClickable(intercept);
    }

    @Override
    public void onClick(View v) {

    }

    public void showLoadingView() {
        this.show();
    }

    public void hideLoadingView() {
        this.hide();
    }

    /**
     * dp 转 px
     */
    private int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel, for example 50 dp at density 2.75 gives 137.5 + 0.5 = 138.
        return (int) (dp * scale + 0.5f);
    }
}
