package com.fendenix.yaohs.main.page_home.wheel.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendenix.yaohs.R;

import app.home.HomeClickListener;

/**
 * Lucky wheel: the turntable image with a start button in its middle. A tap on the button asks
 * the listener to draw; setRotateByFrame then spins the turntable to the won sector and tells the
 * listener when it comes to rest.
 */
public class WheelSurfView extends FrameLayout {
    /**
     * Full turns made before the won sector is reached.
     */
    private static final int ROUNDS = 5;
    private static final long SPIN_MILLIS = 4000;

    public ImageView wheelImage;
    public ImageView startButton;
    public WheelViewConfig config;
    public WheelDrawListener drawListener;

    public WheelSurfView(Context context) {
        this(context, null);
    }

    public WheelSurfView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wheelImage = new ImageView(context);
        wheelImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(wheelImage, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        startButton = new ImageView(context);
        startButton.setImageResource(R.drawable.icon_wheel_start);
        addView(startButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        startButton.setOnClickListener(new HomeClickListener(this, 8));
        // the button's word, over it; a tap on it falls through to the button
        TextView label = new TextView(context);
        label.setText("抽奖");
        label.setTextColor(Color.WHITE);
        addView(label, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setConfig(WheelViewConfig config) {
        this.config = config;
        wheelImage.setImageBitmap(config.centerImage);
        // Reset so a new image starts upright rather than at the last spin's end angle.
        wheelImage.setRotation(0);
    }

    public void setRotateListener(WheelDrawListener listener) {
        this.drawListener = listener;
    }

    /**
     * Spins a few rounds and stops with sector position (1-based, counted against the turn) under
     * the pointer at the top; with n sectors, position k leaves sector n + 1 - k there.
     */
    public void setRotateByFrame(int position) {
        // With no config, or a count below 1 such as the default -1, one sector is used. This
        // avoids dividing by zero.
        int sectors = config == null || config.startSectorIndex < 1 ? 1 : config.startSectorIndex;
        float sectorAngle = 360f / sectors;
        // Half a sector is added so the stop falls mid-sector, not on a border. For example, with
        // 8 sectors (45°) and position 3: 1800 + 90 + 22.5 = 1912.5°.
        float target = 360f * ROUNDS + (position - 1) * sectorAngle + sectorAngle / 2;
        // The spin always runs from 0, so target is measured from upright, not from where the last
        // spin ended.
        wheelImage.setRotation(0);
        ObjectAnimator animator = ObjectAnimator.ofFloat(wheelImage, "rotation", 0f, target);
        animator.setDuration(SPIN_MILLIS);
        // Slows down toward the end, so the wheel eases into its stop.
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // onAnimationEnd also runs when the animator is cancelled, so rotateEnd comes then
                // too.
                if (drawListener != null) drawListener.rotateEnd();
            }
        });
        animator.start();
    }
}
