/*
 * Carries the fields of a WeChat pay order (partner, prepay id, package, nonce, timestamp,
 * signature) and, in body, an Alipay order string; every field is public and read through a
 * getter, with no setters.
 */
package com.fendenix.yaohs.bean.common;

/**
 * The WeChat pay order the server makes.
 */
public class WxPayBean {
    public String partnerid;
    public String prepayid;
    public String payPackage;
    public String noncestr;
    public String timestamp;
    public String sign;
    /** The Alipay order string (aliPay answers). */
    public String body;

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPayPackage() {
        return payPackage;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getBody() {
        return body;
    }
}
