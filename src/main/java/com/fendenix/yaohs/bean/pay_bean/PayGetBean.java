/*
 * Holds the fields of a payment request and turns them into a mini-program page path with a query
 * string. generateMiniPath reads each value from the bean passed in, not from this one. Each value
 * is cleaned through getValue before it is appended as key=value.
 */
package com.fendenix.yaohs.bean.pay_bean;

import com.apkfuns.logutils.LogUtils;

import java.io.Serializable;

/**
 *  支付
 */
public class PayGetBean implements Serializable {

    public String body;

    public String appid;
    public String sign;
    public String trxamt;

    public String paytype;
    public String notify_url;
    public String version;
    public String fqnum;
    public String randomstr;
    public String remark;
    public String cusid;
    public String reqsn;
    public String cusip;
    public String signtype;
    public String validtime;

    /**
     * 拼接 跳转小程序 地址
     */
    public String generateMiniPath(PayGetBean payGetBean) {
        if (payGetBean == null) return "";
        try {
            // Fourteen pairs follow this prefix in a fixed order, and only the first has no
            // leading &. fqnum is not included.
            String path = "pages/orderDetail/orderDetail?";
            String body = "body=" + getValue(payGetBean.body);
            String appid = "&appid=" + getValue(payGetBean.appid);
            String sign = "&sign=" + getValue(payGetBean.sign);
            String trxamt = "&trxamt=" + getValue(payGetBean.trxamt);
            String paytype = "&paytype=" + getValue(payGetBean.paytype);
            String notify_url = "&notify_url=" + getValue(payGetBean.notify_url);
            String version = "&version=" + getValue(payGetBean.version);
            String randomstr = "&randomstr=" + getValue(payGetBean.randomstr);
            String remark = "&remark=" + getValue(payGetBean.remark);
            String cusid = "&cusid=" + getValue(payGetBean.cusid);
            String reqsn = "&reqsn=" + getValue(payGetBean.reqsn);
            String cusip = "&cusip=" + getValue(payGetBean.cusip);
            String signtype = "&signtype=" + getValue(payGetBean.signtype);
            String validtime = "&validtime=" + getValue(payGetBean.validtime);

            // Values are appended verbatim. For example, body abc with every other field null
            // gives pages/orderDetail/orderDetail?body=abc&appid=&sign=…&validtime=.
            path = path + body + appid + sign + trxamt + paytype + notify_url + version
                    + randomstr + remark + cusid + reqsn + cusip + signtype + validtime;
            return path;
        } catch (Exception e) {
            // Any exception is logged and returned as an empty path, the same result as a null
            // argument.
            LogUtils.e(e);
            return "";
        }
    }

    /**
     * Maps null and the literal text null, in any letter case, to an empty string. A missing field
     * therefore appears as key= rather than key=null.
     */
    private String getValue(Object value) {
        if (value == null
                || "null".equalsIgnoreCase(String.valueOf(value))) {
            return "";
        }
        return String.valueOf(value);
    }
}
