package com.fendenix.yaohs.bean.ywy;

/**
 * One commission record of a salesman's income list.
 */
public class AsseList {
    public String order_number;
    public String mark;
    public String create_time;
    /**
     * commission stays a string; parse it before doing arithmetic.
     */
    public String commission;
}
