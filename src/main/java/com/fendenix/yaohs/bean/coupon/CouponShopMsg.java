package com.fendenix.yaohs.bean.coupon;

import java.io.Serializable;

/**
 * One note line of a coupon package.
 */
public class CouponShopMsg implements Serializable {
    public String tips;
}
