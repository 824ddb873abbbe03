package com.fendenix.yaohs.bean.vip_bean;

import java.util.List;

/**
 * The VIP pages' setup: their buttons and covers.
 */
public class WelfConfig {
    /**
     * button keeps the server's order and is null when the key is absent.
     */
    public List<VipButtom> button;
    public VipImageInfo member_cover;
    public VipImageInfo prefecture_cover;
    public String equity;
    public VipImageInfo equity_cover;
    public String cover;
}
