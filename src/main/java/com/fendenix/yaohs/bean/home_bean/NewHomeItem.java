/*
 * Collects every block of the home screen: banner lists for each ad slot, a flash sale, brands,
 * combination purchases, coupons, entries and menus. Two getters derive values instead of
 * returning fields as stored. One supplies a default entry count. The other returns the
 * promotional banners only when the first one has goods.
 */
package com.fendenix.yaohs.bean.home_bean;

import app.util.ListUtils;

import com.fendenix.yaohs.bean.common.HomeItem;
import com.fendenix.yaohs.bean.common.HomeNav;

import java.util.ArrayList;
import java.util.List;

public class NewHomeItem {
    /*{
        "show_service": true,
            "banner": [],
        "customize": [],
        "index_content": [],
        "index_flash_sale": {},
        "index_under_item": [],
        "mainpushapp": [],
        "promotional": [],
    }*/

    public List<HomeBanner> indexTopApp; //顶部app
    public List<HomeBanner> indexTopAppRight; //顶部app右边 phone 电话侧宽图
    public boolean show_service;
    public List<HomeBanner> banner;
    public List<HomeBanner> appTopNotice;
    public List<HomeBanner> customize;
    public List<HomeBanner> index_content;
    public IndexFlashSale index_flash_sale; //限时抢购
    public List<HomeBanner> index_under_item; //掌上诊所广告

    public BrandBean brand;// 新品专区
    public List<HomeBanner> promotional; //促销专区
    public List<PtBean> groupPurchase; //组合购

    public List<HomeBanner> mainpushappA; //app主图位置a
    public List<HomeBanner> mainpushappB; //app主图位置b
    public List<HomeBanner> mainpushappC; //app主图位置c
    public List<HomeBanner> mainpushappD; //app主图位置d
    public List<HomeBanner> mainpushappE; //app主图位置e
    public List<HomeBanner> mainpushmiddle;// app主图位置中导航

    public List<HomeItem> coupon;//优惠券
    public List<OtherPosition> otherPosition; //其它位置广告

    public List<HomeEntry> app_entry;// 首页入口app_entry

    public List<HomeBanner> recommendPic;

    public List<HomeBanner> middle_diy;// 自定义组图背景；
    public List<HomeBanner> appBottomMenu;
    public List<MqrqussList> Broadcast;// Broadcast滚动广告
    public List<HomeNav> app_top_menu;

    public int app_entry_num;

    /**
     * An unset or zero count becomes 4. Any other value, including a negative one, is returned
     * unchanged, so 3 stays 3.
     */
    public int getApp_entry_num() {
        return app_entry_num == 0 ? 4 : app_entry_num;
    }

    /**
     * Always builds a new list, so callers can change it without touching promotional. The list
     * stays empty unless ListUtils.isNullOrEmpty is false for both promotional and its first
     * banner's goods list. In that case every banner is copied, including later ones without
     * goods.
     */
    public List<HomeBanner> getListTj() {

        List<HomeBanner> homeXActList = new ArrayList<>();
        if (!ListUtils.isNullOrEmpty(promotional)) {
            if (!ListUtils.isNullOrEmpty(promotional.get(0).list)) {
                homeXActList.addAll(promotional);
            }
        }
        return homeXActList;
    }

}
