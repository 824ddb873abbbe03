/*
 * Holds one order row of a salesman's list; cancel_enable tells whether cancelling is allowed,
 * while payment and payment_method are int codes.
 */
package com.fendenix.yaohs.bean.ywy;

/**
 * An order in a salesman's order list.
 */
public class OrderYwyBean {
    public int order_id;
    public String order_number;
    public String business_name;
    public String create_time;
    public String status_string;
    public String total_amount;
    public int payment;
    public int payment_method;
    public boolean cancel_enable;
}
