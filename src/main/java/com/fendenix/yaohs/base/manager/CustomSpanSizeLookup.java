/*
 * Makes header, footer and empty-view rows of a BaseQuickAdapter span the full width of a
 * GridLayoutManager, while every other item takes a single column.
 */
package com.fendenix.yaohs.base.manager;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class CustomSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private GridLayoutManager manager;
    private BaseQuickAdapter<?, ?> adapter;

    public CustomSpanSizeLookup(GridLayoutManager manager, BaseQuickAdapter<?, ?> adapter) {
        this.manager = manager;
        this.adapter = adapter;
    }

    @Override
    public int getSpanSize(int position) {
        // The three special view types fall through to the same branch, so in a 3-column grid they
        // return 3 and any other item returns 1.
        boolean su = false;
        int viewType = adapter.getItemViewType(position);
        switch (viewType) {

            case BaseQuickAdapter.HEADER_VIEW:// 头布局

            case BaseQuickAdapter.FOOTER_VIEW:// 尾布局

            case BaseQuickAdapter.EMPTY_VIEW:// 空布局
                su = true;
                break;
        }
        if (su) {
            return manager.getSpanCount();
        } else {
            return 1;
        }
    }
}
