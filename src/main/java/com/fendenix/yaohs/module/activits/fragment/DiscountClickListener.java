/*
 * Handles taps on a discount goods row. Type 0 opens the goods detail page by id, and any other
 * type opens a buy dialog for the same goods.
 */
package com.fendenix.yaohs.module.activits.fragment;

import android.view.View;

import com.fendenix.yaohs.bean.goods.ActivitGoods;
import com.fendenix.yaohs.dialog.NewBuyGoodsDialog;
import com.fendenix.yaohs.module.goods.GoodsDetailActivity;

public final class DiscountClickListener implements View.OnClickListener {
    public final int type;
    public final DiscountListFragment fragment;
    public final ActivitGoods goods;

    public DiscountClickListener(DiscountListFragment discountListFragment, ActivitGoods activitGoods, int i) {
        this.type = i;
        this.fragment = discountListFragment;
        this.goods = activitGoods;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                GoodsDetailActivity.start(this.fragment.getContext(), this.goods.getId());
                return;
            default:
                DiscountListFragment discountListFragment = this.fragment;
                ActivitGoods activitGoods = this.goods;
                // A stock of zero or below makes the tap do nothing, with no message.
                if (activitGoods.getStockNum() > 0) {
                    // The holder carries the fragment and goods into the dialog, tagged with type
                    // 0.
                    new NewBuyGoodsDialog(discountListFragment.getActivity(), activitGoods, new DiscountGoodsHolder(discountListFragment, activitGoods, 0)).show();
                    return;
                }
                return;
        }
    }
}
