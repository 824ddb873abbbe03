/*
 * Payment request fields, all strings: app and merchant ids, merchant order number, request time,
 * version, sign type, amount, body, notify address and two signature values.
 */
package com.fendenix.yaohs.bean.pay_bean;

/**
 * XY信用卡支付
 */

public class XYPlayBean {

    public String appId;
    public String payTypeInfo;
    public String mchNo;
    public String mchOrderNo;
    public String reqTime;
    public String version;
    public String signType;
    public String amount;
    public String signString;
    public String body;
    public String notifyUrl;
    public String sign;
}
