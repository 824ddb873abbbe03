package com.fendenix.yaohs.bean.vip_bean;

/**
 * A picture of the VIP pages and its link.
 */
public class VipImageInfo {
    public String image;
    public String url;
}
