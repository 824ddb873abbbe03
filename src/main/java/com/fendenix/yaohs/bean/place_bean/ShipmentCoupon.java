/*
 * Serializable holder of a name and money as Strings, plus a CouponItem.
 */
package com.fendenix.yaohs.bean.place_bean;

import com.fendenix.yaohs.bean.min_bean.CouponItem;

import java.io.Serializable;

public class ShipmentCoupon implements Serializable {
    public String name, money;
    public CouponItem coupon;
}
