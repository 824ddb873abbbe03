package com.fendenix.yaohs.bean.vip_bean;

/**
 * A button of the VIP page and where it leads.
 */
public class VipButtom {
    public String title;
    public String url;
}
