package com.fendenix.yaohs.bean.home_bean;

import com.fendenix.yaohs.bean.common.HomeItem;
import java.util.List;

/**
 * The promotion page: its banners, coupons, entries and tabs.
 */
public class PromItem {
    /**
     * Banners and entries share the HomeBanner type; coupons come as HomeItem entries.
     */
    public List<HomeBanner> promotionalBanner;
    public List<HomeItem> promotionalCoupon;
    public List<HomeBanner> promotionalEntry;
    public List<PromTitleBean> promotionalInfo;
}
