/*
 * Red-rain layer for the live room: every constructor builds one full-size RedRainView child and
 * relays its end-of-rain count outward as code 101. Callers drive the rain itself through
 * getRedView.
 */
package com.gardevan.live.view.red_rain;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.gardevan.live.R;
import com.gardevan.live.tools.OnRedListener;

/**
 * Red-rain layer of the live room, over the player: holds the RedRainView (getRedView) and, when
 * a rain ends, reports 101 with the number of packets tapped to the OnRedMsgListener.
 */
public class PlayRedyuView extends FrameLayout {

    private RedRainView redView;
    private OnRedListener.OnRedMsgListener onRedMsgListener;

    public PlayRedyuView(Context context) {
        super(context);
        init(context);
    }

    public PlayRedyuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PlayRedyuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        redView = new RedRainView(context);
        // A fixed id lets the child be found by id through the view hierarchy.
        redView.setId(R.id.redView);
        redView.setOnRainEndListener(new RedRainView.OnRainEndListener() {
            @Override
            public void onRainEnd(int count) {
                // Without a listener the count is dropped; data holds one element, the count boxed
                // as an Integer.
                if (onRedMsgListener != null) {
                    onRedMsgListener.onRedCallback(101, count);
                }
            }
        });
        // Matching the parent lets packets fall across, and taps land on, the whole layer.
        addView(redView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public RedRainView getRedView() {
        return redView;
    }

    public void setOnRedMsgListener(OnRedListener.OnRedMsgListener listener) {
        this.onRedMsgListener = listener;
    }
}
