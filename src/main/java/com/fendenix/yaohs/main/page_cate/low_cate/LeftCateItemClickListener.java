/*
 * Handles taps on the left category pane: it keeps one category checked, sends that category's
 * subcategories to the right grid, and redraws the left list so the check marks update.
 */
package com.fendenix.yaohs.main.page_cate.low_cate;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.bean.CateBean;

import java.util.List;

public final class LeftCateItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final CateFragment fragment;

    public LeftCateItemClickListener(CateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CateFragment fragment = this.fragment;
        List cate_data = fragment.leftList.getAdapter().getData();
        // Every entry is cleared before the tapped one is set, so only one stays checked, even
        // when the same row is tapped again.
        for (int i = 0; i < cate_data.size(); i++) {
            ((CateBean) cate_data.get(i)).isCheck = false;
        }
        ((CateBean) cate_data.get(position)).isCheck = true;
        fragment.rightList.setCateData(((CateBean) cate_data.get(position)).subList);
        fragment.leftList.getAdapter().notifyDataSetChanged();
    }
}
