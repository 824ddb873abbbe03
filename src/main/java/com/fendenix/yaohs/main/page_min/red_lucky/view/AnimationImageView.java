/*
 * Plays a frame animation once on an image view and fires a callback after the animation's total
 * length has passed.
 */
package com.fendenix.yaohs.main.page_min.red_lucky.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.fendenix.yaohs.R;

import live.goods.TickRunnable;

import app.dorvodex.click.DismissCallback;

public class AnimationImageView extends AppCompatImageView {

    public AnimationImageView(Context context) {
        super(context);
    }

    public AnimationImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimationImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void playBoomAnimation(DismissCallback callback) {
        // The drawable set here must be an AnimationDrawable, because the next lines cast
        // getDrawable to that type and would throw ClassCastException otherwise.
        this.setImageResource(R.drawable.red_yu_boom);
        // getDrawable 获取设置的控件的图片
        AnimationDrawable animationDrawable = (AnimationDrawable) this.getDrawable();
        animationDrawable.start();
        // 获取动画时长
        int l = 0;
        // Sums every frame's duration in milliseconds. For example, four frames of 80 ms give 320
        // ms, which becomes the callback delay.
        for (int j = 0; j < animationDrawable.getNumberOfFrames(); j++) {
            l = l + animationDrawable.getDuration(j);
        }
        // A no-argument Handler binds to the calling thread's Looper, so this method must run on a
        // thread that has one, such as the main thread.
        new Handler().postDelayed(new TickRunnable(callback,1), l);
    }
}
