/*
 * Holds a fragment, a goods item and a type number unchanged; DiscountClickListener passes it to
 * NewBuyGoodsDialog.
 */
package com.fendenix.yaohs.module.activits.fragment;

import com.fendenix.yaohs.base.BaseListXFragment;
import com.fendenix.yaohs.bean.goods.ActivitGoods;

public final class DiscountGoodsHolder {
    public final int type;
    public final BaseListXFragment fragment;
    public final ActivitGoods goods;

    public DiscountGoodsHolder(BaseListXFragment baseListXFragment, ActivitGoods activitGoods, int i) {
        this.type = i;
        this.fragment = baseListXFragment;
        this.goods = activitGoods;
    }
}
