package com.fendenix.yaohs.bean.ywy;

/**
 * One row of a salesman ranking list.
 */
public class BangItemBean {
    public String name;
    public String goods_name;
    /**
     * Amounts come as strings and are shown as given.
     */
    public String order_amount;
    public String amount;
    public BangRankBean rank_data;
}
