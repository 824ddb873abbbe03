/*
 * Holds one goods' commission data for the salesman and the master, as plain fields filled from
 * server data; the class has no logic of its own.
 */
package com.fendenix.yaohs.bean.ywy;

/**
 * A goods' commission rules.
 */
public class TichengBean {
    public String goods_name;
    public String picture;
    public String manufacturer_name;
    public String specification;
    public int lable;
    public double commission_number_salesman;
    public double commission_number_master;
    public String salesamount_baseline;
    public String salesamount_scale_salesman;
    public String salesamount_scale_master;
}
