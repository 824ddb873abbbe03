/*
 * Adapts view clicks into OnViewChangeListener callbacks: each click that NoDoubleClickListener
 * passes on to onNoDoubleClick becomes onCallback(100) with no extra arguments.
 */
package com.fendenix.yaohs.tools;

import android.view.View;

import com.fendenix.yaohs.base.listener.OnAppListener;

/**
 * 防重复点击的通用"点击转回调"监听器，用于把视图点击转换为 OnViewChangeListener 回调。
 * 以 100 且无参数回调，供 createEmptyView 等处使用。
 */
public class ClickCallbackListener extends NoDoubleClickListener {
    /** 点击后触发的业务回调 */
    public final OnAppListener.OnViewChangeListener listener;

    public ClickCallbackListener(OnAppListener.OnViewChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        listener.onCallback(100);
    }
}
