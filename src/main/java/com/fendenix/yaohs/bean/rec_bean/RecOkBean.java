/*
 * Plain data holder for a created order's number, id and payable amount.
 */
package com.fendenix.yaohs.bean.rec_bean;

public class RecOkBean {

    public String order_number;

    public double payableAmount;

    public String order_id;
}
