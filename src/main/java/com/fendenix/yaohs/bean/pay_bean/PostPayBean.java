package com.fendenix.yaohs.bean.pay_bean;

import java.io.Serializable;

public class PostPayBean implements Serializable {
    /**
     * Huabei period codes: 3 periods 61, 6 periods 62, 9 periods 63, 12 periods 65.
     */
    public String thpinfo;// 花呗必须参数，的3期 61 6期62 9期63 12期65
    public String payType;// 支付方式，A2JS银联
    public String payableAmount;// 待支付催款
    public String orderNumber;// 订单编号
    /**
     * 1 order payment, 2 transfer top-up, 5 timed-out order.
     */
    public int order_type = 1;//1 订单支付 2划款充值 5超时订单
    public String orderId;
    public String unique_id;
    public String smscode;
    public String fqnum;
    public String bank_id;

}
