package com.fendenix.yaohs.bean.cart_bean;

/**
 * A coupon as the cart's coupon list shows it.
 */
public class CouponList {
    public String name;
    public String title;
    public String category_string;
    public String description;
    /**
     * denomination and the dates stay text as sent; nothing here parses them.
     */
    public String denomination;
    public String use_start_date;
    public String use_end_date;
    public boolean is_use;
}
