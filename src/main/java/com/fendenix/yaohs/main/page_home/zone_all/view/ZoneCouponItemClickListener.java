/*
 * Sends child-view clicks in a coupon goods list to GoodsItemActions, using the context of its
 * ZoneCouponGoodsView.
 */
package com.fendenix.yaohs.main.page_home.zone_all.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.tools.item_goods.GoodsItemActions;

public final class ZoneCouponItemClickListener implements BaseQuickAdapter.OnItemChildClickListener { public final ZoneCouponGoodsView goodsView;public ZoneCouponItemClickListener(ZoneCouponGoodsView viewGroup) {
this.goodsView=viewGroup;
}
 @Override
 public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position){
// Adapter, view and position pass through unchanged, with null as the last argument.
GoodsItemActions.onItemChildClick(this.goodsView.getContext(),adapter,view,position, null);
}}
