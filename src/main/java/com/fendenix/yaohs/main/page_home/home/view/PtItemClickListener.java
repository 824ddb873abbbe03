/*
 * Opens the group-buying web page when any row of HomePtView's list is tapped.
 */
package com.fendenix.yaohs.main.page_home.home.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.web.CommonWebActivity;

/**
 * 拼团商品点击
 */
public final class PtItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final HomePtView ptView;

    public PtItemClickListener(HomePtView ptView) {
        this.ptView = ptView;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position and adapter are ignored, so every row leads to the same /grouping path.
        CommonWebActivity.start(ptView.getContext(), "/grouping");
    }
}
