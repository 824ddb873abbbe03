package com.fendenix.yaohs.bean.coupon;

/**
 * A coupon in a coupon package.
 */
public class CouponShopItem {
    public String name;
    public String title;
    public String description;
    /**
     * The face value and the use dates are all kept as strings.
     */
    public String denomination;
    public String useStartDate;
    public String useEndDate;
}
