/*
 * A Glide target that passes the loaded resource to a listener as onCallback(100, bitmap), with no
 * view involved. The resource is cast to Bitmap, so it fits only requests built with asBitmap. A
 * null listener drops the result, and onLoadCleared ignores the placeholder.
 */
package com.fendenix.yaohs.tools;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fendenix.yaohs.base.listener.OnAppListener;

/**
 * 位图请求目标：
 *   Glide 异步加载完成后把 Bitmap 回传给 OnViewChangeListener (callback what=100)。
 */
public class ViewChangeTarget extends CustomTarget {
    /** 回传位图的待回调 */
    public final OnAppListener.OnViewChangeListener listener;

    public ViewChangeTarget(OnAppListener.OnViewChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        OnAppListener.OnViewChangeListener listener = this.listener;
        if (listener != null) listener.onCallback(100, bitmap);
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        // 请求被清除时不做处理
    }
}
