package com.fendenix.yaohs.bean.vip_bean;

/**
 * A period the user was VIP.
 */
public class VipktingBean {
    public String start_time;
    public String end_time;
    public String remark;
}
