package com.fendenix.yaohs.bean.goods;

import com.fendenix.yaohs.bean.cart_bean.CartGoods;

/**
 * Promotion rules shared by the goods records.
 */
public class GoodsPricing {
    /**
     * The promotion's least quantity for the line, 0 when it has no promotion or no least
     * quantity.
     */
    public static double discount(CartGoods goods) {
        // goods must not be null; a null promotion info gives 0 instead of throwing.
        DiffInfo info = goods.getPromotionInfo();
        // Zero or negative counts as none: qg_number 5 gives 5, -1 gives 0.
        return info != null && info.getQg_number() > 0 ? info.getQg_number() : 0;
    }
}
