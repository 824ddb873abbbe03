package com.fendenix.yaohs.bean.ywy;

/**
 * A salesman in a ranking.
 */
public class RankBean {
    public String name;
    public String total_sales;
    public String total_commission;
}
