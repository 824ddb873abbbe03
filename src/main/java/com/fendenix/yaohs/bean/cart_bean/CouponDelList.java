package com.fendenix.yaohs.bean.cart_bean;

import java.util.List;

/**
 * The coupons a goods takes part in, with the notes above them.
 */
public class CouponDelList {
    public String reminder1;
    public String reminder2;
    /**
     * Stays null when the JSON has no coupons.
     */
    public List<CouponList> coupon;
}
