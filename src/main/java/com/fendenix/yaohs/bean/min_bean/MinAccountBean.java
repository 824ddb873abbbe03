package com.fendenix.yaohs.bean.min_bean;

/**
 * 客户账户
 * */
public class MinAccountBean {

    /**
     * all_order : 0
     * coupon : 1
     * dfk_order : 0
     * dsh_order : 0
     * intel : 54.39
     * money : 2.0
     * yqx_order : 0
     */

    public int all_order;
    /**
     * Counts are ints, but intel and money are Strings, as the decimal samples above show.
     */
    public int coupon;
    public int dfk_order;
    public int dsh_order;
    /**
     * Parse intel and money before doing arithmetic; they may be null.
     */
    public String intel;
    public String money;
    public int yqx_order;
}
