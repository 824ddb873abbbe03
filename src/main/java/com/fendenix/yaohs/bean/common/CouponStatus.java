package com.fendenix.yaohs.bean.common;

import com.fendenix.yaohs.bean.min_bean.CouponItem;

/**
 * Whether the user has a coupon, and the coupon.
 */
public class CouponStatus {
    /**
     * Null when the user has no coupon.
     */
    public CouponItem couponInfo;

    public CouponItem getCouponInfo() {
        return couponInfo;
    }
}
