/*
 * Holds merchant code and order amount, date, id, info and pay type, all as strings.
 */
package com.fendenix.yaohs.bean.pay_bean;

public class EwmBean {

    public String mchnt_cd;
    public String order_amt;
    public String order_date;
    public String order_id;
    public String order_info;
    public String order_pay_type;
}
