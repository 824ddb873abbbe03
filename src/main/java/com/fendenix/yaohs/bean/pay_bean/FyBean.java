/*
 * Payment order fields: merchant code, integer amount, token, notify address, goods name and
 * detail, order date, id, and start and end times.
 */
package com.fendenix.yaohs.bean.pay_bean;

public class FyBean {

    public String mchntCd;
    public int orderAmt;
    public String order_token;
    public String backNotifyUrl;
    public String goodsName;
    public String goodsDetail;
    public String orderDate;
    public String orderId;
    public String orderTmStart;
    public String orderTmEnd;
}
