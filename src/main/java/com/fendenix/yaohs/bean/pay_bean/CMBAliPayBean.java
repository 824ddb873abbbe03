/*
 * Serializable holder for one payment page address, code_url.
 */
package com.fendenix.yaohs.bean.pay_bean;

import java.io.Serializable;

/**
 * 支付
 */
public class CMBAliPayBean implements Serializable {
    public String code_url; //手机H5地址
}
