package com.fendenix.yaohs.bean.coupon;

import java.io.Serializable;
import java.util.List;

/**
 * A coupon package on sale: its name, price, notes and coupons.
 */
public class CouponShopBean implements Serializable {
    public int id;
    public String name;
    /**
     * recharge_amount is a string and needs parsing for any math; names keep the server's snake
     * case.
     */
    public String recharge_amount;
    public int pay_status;
    public List<CouponShopMsg> des;
    public List<CouponShopItem> coupon_info;
}
