package com.fendenix.yaohs.bean.cart_bean;

/**
 * The discounts the cart gets.
 */
public class CartYouhuiTips {
    public double special;
    /**
     * The snake_case name matches the JSON key.
     */
    public double single_reduce;
}
