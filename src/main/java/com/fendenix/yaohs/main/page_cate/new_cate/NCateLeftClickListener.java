/*
 * Handles taps on the left category column. It keeps exactly one NewCateBean flagged isClick,
 * redraws the column and has the fragment load goods for the tapped category.
 */
package com.fendenix.yaohs.main.page_cate.new_cate;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.bean.common.NewCateBean;

public final class NCateLeftClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final NCateRightFragment fragment;

    public NCateLeftClickListener(NCateRightFragment nCateRightFragment) {
        this.fragment = nCateRightFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Tapping the entry that is already selected returns early, so the same category is not
        // reloaded.
        if (((NewCateBean) this.fragment.cateList.get(i)).isClick) {
            return;
        }
        for (int i2 = 0; i2 < this.fragment.cateList.size(); i2++) {
            ((NewCateBean) this.fragment.cateList.get(i2)).isClick = false;
        }
        ((NewCateBean) this.fragment.cateList.get(i)).isClick = true;
        this.fragment.leftAdapter.notifyDataSetChanged();
        this.fragment.selectCate((NewCateBean) this.fragment.cateList.get(i));
    }
}
