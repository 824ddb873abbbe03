package com.fendenix.yaohs.bean.vip_bean;

/**
 * Whether to show the VIP pop.
 */
public class VipPopInfo {
    /**
     * is_pop is false when the key is missing.
     */
    public boolean is_pop;
}
