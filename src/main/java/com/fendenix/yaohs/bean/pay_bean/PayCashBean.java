package com.fendenix.yaohs.bean.pay_bean;

import java.io.Serializable;

public class PayCashBean implements Serializable {
    public String id;
    public String orderNumber;//订单号
    /**
     * A double, so round it before displaying.
     */
    public double payableAmount;//实付
    public String createTime;//订单生成时间
    public String cancelTime;//待取消订单的创建时间
    public int paymentMethod; //支付方式 (1: 微信JS  2 微信小程序  3线下服务商)
    /**
     * Defaults to 0 for ordinary orders; 1 marks the extended-warranty order.
     */
    public int orderType = 0; //一般 订单 1重疾订单延保订单

}
