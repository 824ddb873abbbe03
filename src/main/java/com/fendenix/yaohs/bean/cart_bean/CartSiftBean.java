package com.fendenix.yaohs.bean.cart_bean;

/**
 * A cart filter tab and the filter it applies.
 */
public class CartSiftBean {
    public String name;
    public int goodsLabel;
    public String keyword;
    /**
     * The tab's selection state; false until set.
     */
    public boolean isClick;
}
