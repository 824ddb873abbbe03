/*
 * Forwards taps on child views inside a goods row to the shared GoodsItemActions handler, passing
 * the fragment's context and the goods list adapter with a null final argument. Any exception is
 * logged so it does not escape to the adapter.
 */
package com.fendenix.yaohs.main_ywy.page_shop;

import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.tools.item_goods.GoodsItemActions;

public final class YwyGoodsChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {


    private final YwyShopFragment fragment;

    YwyGoodsChildClickListener(YwyShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            GoodsItemActions.onItemChildClick(fragment.getContext(),fragment.goodsListView.getAdapter(),view, position,null);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }
}
