/*
 * Holds one rebate record: order number, times, order and rebate amounts, rebate point and order
 * count.
 */
package com.fendenix.yaohs.bean.velrono_bean;

/**
 * A rebate record.
 */
public class VelronoBean {
    public String order_number;
    public String create_time;
    public String time;
    public double order_amount;
    public double rebate_amount;
    public double rebate_point;
    public int order_count;
}
