/*
 * Adds one callback slot to the quick list adapter. Item code calls call(i, param...), which
 * forwards to the OnViewChangeListener that was set, or to a do-nothing listener when none was
 * set, so callers never need a null check.
 */
package com.fendenix.yaohs.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenix.yaohs.base.listener.OnAppListener;

import java.util.List;

public abstract class BaseCallQuickAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T,K> {

    //函数回调
    private OnAppListener.OnViewChangeListener listener;

    public BaseCallQuickAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    /**
     * Goes through getListener(), so calling this before setOnViewChangeListener is a silent
     * no-op.
     */
    public void call(int i, Object... param) {
        getListener().onCallback(i,param);
    }
    public OnAppListener.OnViewChangeListener getListener() {
        //当如果没有传递的时候 给个空方法提示不要调用空指针
        if (listener == null) return (i, param) -> { };
        return listener;
    }

    public void setOnViewChangeListener(OnAppListener.OnViewChangeListener listener) {
        this.listener = listener;
    }

   public BaseCallQuickAdapter(@NonNull List<T> data) {
        super(data);
    }

    public BaseCallQuickAdapter(int layoutResId) {
        super(layoutResId);
    }

}
