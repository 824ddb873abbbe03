/*
 * RecyclerView adapter built on BaseQuickAdapter that leaves each row's binding to an
 * OnConvertListener supplied at construction.
 */
package com.fendenix.yaohs.base;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/* 通用简易适配器，数据绑定交给回调处理
 */
public class BaseXShortAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    private OnConvertListener<T> convertListener;

    public BaseXShortAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }


    @Override
    public void convert(BaseViewHolder helper, T item) {
        // Without a listener, as after the list constructor, rows are inflated but nothing is
        // bound to them.
        if (null != convertListener) {
            convertListener.convert(helper, item);
        }
    }

    /**
     * 通过回调绑定数据
     *
     * @param layoutResId
     */
    public BaseXShortAdapter(int layoutResId, OnConvertListener<T> convertListener) {
        // Starts with an empty ArrayList, so items can be added later.
        super(layoutResId, new ArrayList<T>());
        this.convertListener = convertListener;
    }


    /**
     * 数据项回调
     *
     * @param <T>
     */
    public interface OnConvertListener<T> {
        void convert(BaseViewHolder helper, T itemData);
    }
}
