/*
 * Holds a message and five amounts, each starting at zero until set.
 */
package com.fendenix.yaohs.bean.cart_bean;

public class CartCoupon {

    public String msg;
    public double myZpAmount = 0;
    public double couponAmount = 0;
    public double unCouponAmount = 0;
    public double totalAmount = 0;
    public double freightGapAmount = 0;
}
