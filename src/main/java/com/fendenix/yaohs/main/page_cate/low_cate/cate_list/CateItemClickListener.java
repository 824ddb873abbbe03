/*
 * Handles child-view clicks in a category goods list. The add button opens a purchase popup for
 * the tapped goods. Tapping the item layout opens that goods' detail page, unless the goods id is
 * 0, in which case only a toast is shown.
 */
package com.fendenix.yaohs.main.page_cate.low_cate.cate_list;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.module.goods.GoodsDetailActivity;
import com.fendenix.yaohs.tools.item_goods.pop.GoodsAddPop;

import toast.ToastUtils;

public final class CateItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final CateListFragment fragment;

    public CateItemClickListener(CateListFragment cateListFragment) {
        fragment = cateListFragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        // The goods is looked up by position in the fragment's list adapter data, so the
        // fragment's listView must already be set up.
        Goods goods = (Goods) fragment.listView.getAdapter().getData().get(position);
        if (id == R.id.cate_add) {
            GoodsAddPop pop = new GoodsAddPop(fragment.getContext(), 1,
                    new Object[]{GoodsAddPop.buildPopBean(goods)});
            pop.show();
        } else if (id == R.id.cate_lyout) {
            if (goods.getId() == 0) {
                ToastUtils.show("未查询到商品信息");
                return;
            }

            GoodsDetailActivity.start(fragment.getContext(), goods.getId());
        }
    }


}
