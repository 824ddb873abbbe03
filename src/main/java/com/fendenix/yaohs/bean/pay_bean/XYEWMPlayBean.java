/*
 * Holds a single payData string.
 */
package com.fendenix.yaohs.bean.pay_bean;

/**
 * XY信用卡画二维码 支付
 */

public class XYEWMPlayBean {
    public String payData;
}
