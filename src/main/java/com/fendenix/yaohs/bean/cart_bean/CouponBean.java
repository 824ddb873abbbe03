package com.fendenix.yaohs.bean.cart_bean;

/**
 * The coupon note of the cart: its text and the amount it saves.
 */
public class CouponBean {
    public String reminder;
    /**
     * The amount saved, as a double.
     */
    public double denomination;
}
