package com.fendenix.yaohs.bean.coupon;

/**
 * One note line of a coupon package.
 */
public class CouponShopMsg {
    /**
     * One text line; a package's des list is made of these.
     */
    public String tips;
}
