/*
 * Base of the live player views. Each constructor fills the view from the subclass's layout, then
 * hands it to the subclass's setup hooks. Playback events leave through getListener, which callers
 * can use without a null check.
 */
package com.gardevan.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.gardevan.live.tools.OnLiveListener;

/**
 * Base of the live player views: inflates getLayoutId() into itself, then runs iniView and
 * iniClick, from the constructor. Playback events go to the OnLiveViewChangeListener.
 */
public abstract class LiveViewGroup extends FrameLayout {

    private OnLiveListener.OnLiveViewChangeListener onLiveViewChangeListener;

    public LiveViewGroup(Context context) {
        super(context);
        initBase();
    }

    public LiveViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBase();
    }

    public LiveViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBase();
    }

    public LiveViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initBase();
    }

    /**
     * This runs from the constructor, so a subclass's own field initializers have not run yet when
     * getLayoutId, iniView and iniClick are called. The layout is inflated first so iniView can
     * find its children, and iniClick comes after so the views it wires exist.
     */
    private void initBase() {
        View.inflate(getContext(), getLayoutId(), this);
        iniView();
        iniClick();
    }

    public abstract int getLayoutId();

    /** 此处初始化view */
    public void iniView() {
    }

    /** 此处初始化监听 */
    public void iniClick() {
    }

    /**
     * Never null: without a listener set, a no-op one.
     */
    public OnLiveListener.OnLiveViewChangeListener getListener() {
        // Each call without a listener makes a fresh no-op, so passing null to the setter also
        // silences events.
        if (onLiveViewChangeListener == null) {
            return new OnLiveListener.OnLiveViewChangeListener() {
                @Override
                public void onLiveCallback(int code, Object... data) {
                }
            };
        }
        return onLiveViewChangeListener;
    }

    public void setOnLiveViewChangeListener(OnLiveListener.OnLiveViewChangeListener listener) {
        this.onLiveViewChangeListener = listener;
    }
}
