/*
 * Opens the goods list for a tapped subcategory. It reads the CateBean at the tapped position from
 * the right pane's adapter data and copies its id, name and level into a new GoodsWords. It then
 * starts CateListActivity with the name and those words.
 */
package com.fendenix.yaohs.main.page_cate.low_cate;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.bean.CateBean;
import com.fendenix.yaohs.bean.common.GoodsWords;
import com.fendenix.yaohs.main.page_cate.low_cate.cate_list.CateListActivity;

public final class RightCateItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final CateFragment fragment;

    public RightCateItemClickListener(CateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CateFragment fragment = this.fragment;
        CateBean currentBean = (CateBean) fragment.rightList.getAdapter().getData().get(position);
        GoodsWords goodsWords = new GoodsWords();
        // The subcategory's own id is stored as cateParentId.
        goodsWords.cateParentId = currentBean.id;
        goodsWords.cateName = currentBean.name;
        goodsWords.cateLevel = currentBean.level;
        CateListActivity.start(fragment.getContext(), goodsWords.cateName, goodsWords);
    }
}
