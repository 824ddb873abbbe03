package com.fendenix.yaohs.bean.cart_bean;

import java.util.List;

/**
 * The coupons of a cart goods.
 */
public class CouponDelBean {
    /**
     * Stays null when the JSON has no list.
     */
    public List<CouponDelList> list;
}
