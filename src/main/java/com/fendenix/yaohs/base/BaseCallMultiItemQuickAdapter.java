/*
 * List-adapter base for multi-type items that lets item views report events through call. call
 * forwards an action code and any payload to the listener set on the adapter, or to a no-op
 * listener when none is set.
 */
package com.fendenix.yaohs.base;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fendenix.yaohs.base.listener.OnAppListener;

import java.util.List;

/**
 * 支持回调监听的列表适配器基类
 * @param <T> 数据类型
 * @param <K> ViewHolder 类型
 */
public abstract class BaseCallMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private OnAppListener.OnViewChangeListener listener;
    public BaseCallMultiItemQuickAdapter(List<T> data) {
        super(data);
    }
    public BaseCallMultiItemQuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
    public BaseCallMultiItemQuickAdapter(int layoutResId) {
        super(layoutResId);
    }
    /**
     * 设置监听器
     */
    public void setOnViewChangeListener(OnAppListener.OnViewChangeListener listener) {
        this.listener = listener;
    }
    public OnAppListener.OnViewChangeListener getListener() {
        // A new no-op forwarder is created on each call while no listener is set, so call never
        // needs a null check.
        return listener != null ? listener : new ViewChangeForwarder();
    }

    /**
     * 将事件回调给监听器
     *
     * @param action 按键或触发源
     * @param data   携带对象
     */
    public void call(int action, Object... data) {
        // The varargs arrive as an array; with no extra arguments the listener receives an empty
        // array, not null.
        getListener().onCallback(action, data);
    }
    /**
     * 无操作的默认监听器，防止因接收者为 null 而导致的空指针异常。
     */
    private static class ViewChangeForwarder implements OnAppListener.OnViewChangeListener {
        @Override
        public void onCallback(int postion, Object... datas) {
        }
    }
}
