/*
 * Plain serializable holder of one coupon's name, title, description, face value and usable date
 * range, every field a string.
 */
package com.fendenix.yaohs.bean.coupon;

import java.io.Serializable;

/**
 * A coupon in a coupon package.
 */
public class CouponShopItem implements Serializable {
    public String name;
    public String title;
    public String description;
    public String denomination;
    public String useStartDate;
    public String useEndDate;
}
