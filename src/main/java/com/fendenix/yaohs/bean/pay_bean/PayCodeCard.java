/*
 * Serializable pair of two strings, thpinfo and unique_id.
 */
package com.fendenix.yaohs.bean.pay_bean;

import java.io.Serializable;

public class PayCodeCard implements Serializable {
    public String thpinfo;//绑卡或检测绑定二维码token
    public String unique_id;//绑卡或检测绑定二维码thpinfo
}
