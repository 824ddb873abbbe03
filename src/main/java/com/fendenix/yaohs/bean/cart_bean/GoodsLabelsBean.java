package com.fendenix.yaohs.bean.cart_bean;

import java.io.Serializable;

/**
 * A label of a cart goods.
 */
public class GoodsLabelsBean implements Serializable {
    /**
     * The only part of a label that is carried; it goes along with ChoiceGoods.
     */
    public int type;

    public int getType() {
        return type;
    }
}
