package com.fendenix.yaohs.module.activits.fragment;

import android.view.View;

import com.fendenix.yaohs.bean.goods.ActivitGoods;
import com.fendenix.yaohs.dialog.NewBuyGoodsDialog;
import com.fendenix.yaohs.module.goods.GoodsDetailActivity;

/**
 * Clicks on a row of the promotion list (PromotionListFragment): type 0, the add button, opens the
 * buy dialog when the goods is in stock; any other type opens the goods detail.
 */
public final class ActivitClickListener implements View.OnClickListener {
    public final int type;
    public final PromotionListFragment fragment;
    public final ActivitGoods goods;

    public ActivitClickListener(PromotionListFragment fragment, ActivitGoods goods, int type) {
        this.type = type;
        this.fragment = fragment;
        this.goods = goods;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // With stock of 0 or less, the tap does nothing, with no dialog and no message.
                if (goods.getStockNum() > 0) {
                    // Holder type 1: the dialog marks the row in cart on this promotion list.
                    new NewBuyGoodsDialog(fragment.getActivity(), goods, new DiscountGoodsHolder(fragment, goods, 1)).show();
                }
                // Without this return the add button would fall through and also open the goods
                // detail.
                return;
            default:
                GoodsDetailActivity.start(fragment.getContext(), goods.getId());
        }
    }
}
