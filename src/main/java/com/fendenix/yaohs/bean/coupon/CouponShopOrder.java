package com.fendenix.yaohs.bean.coupon;

import java.util.List;

/**
 * An order for a coupon package.
 */
public class CouponShopOrder {
    public int id;
    public String order_number;
    public String create_time;
    /**
     * total_amount is a string; des reuses the package note type.
     */
    public String total_amount;
    public int pay_status;
    public List<CouponShopMsg> des;
}
