/*
 * Extends Goods with the extra data of a goods detail page: cover, video, certificate images and
 * number, two description forms, store coupon text, alternate prices, a full-reduction activity
 * and group-purchase terms. Every field is private and reached only through a getter and setter
 * pair with no checks, so setters keep the given references and getters return them unchanged,
 * null included. desc is a free-form key-to-value map, while desc_r holds typed GoodsDetailDesc
 * entries.
 */
package com.fendenix.yaohs.bean.home_bean;

import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.bean.goods.GoodsDetailDesc;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 商品详情Bean
 */
public class GoodsDetail extends Goods implements Serializable {
    private String cover;
    private List<GoodsDetailDesc> desc_r;
    private Map<String, Object> desc;
    private List<String> cert_images;
    private List<String> coupon_info;//门店优惠券
    private String cert_number;
    /**
     * A separate double price; nothing in this class combines it with the Goods prices.
     */
    private double hg_price;
    private String video;
    private String mly;//满减例余
    /**
     * Uses the same FullListBean type as the full-reduction lists elsewhere.
     */
    private FullListBean full_combination_info;
    private GoodsDelPurch group_purchase;

    /**
     * These prices default to 0.0 when never set, so a zero cannot be told apart from an absent
     * value.
     */
    private double healthCarePrice; //康养价格
    private double networkPrice; //网上价格

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public List<GoodsDetailDesc> getDesc_r() {
        return desc_r;
    }

    public void setDesc_r(List<GoodsDetailDesc> desc_r) {
        this.desc_r = desc_r;
    }

    public Map<String, Object> getDesc() {
        return desc;
    }

    public void setDesc(Map<String, Object> desc) {
        this.desc = desc;
    }

    public List<String> getCert_images() {
        return cert_images;
    }

    public void setCert_images(List<String> cert_images) {
        this.cert_images = cert_images;
    }

    public String getCert_number() {
        return cert_number;
    }

    public void setCert_number(String cert_number) {
        this.cert_number = cert_number;
    }

    public double getHg_price() {
        return hg_price;
    }

    public void setHg_price(double hg_price) {
        this.hg_price = hg_price;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getMly() {
        return mly;
    }

    public void setMly(String mly) {
        this.mly = mly;
    }

    public FullListBean getFull_combination_info() {
        return full_combination_info;
    }

    public void setFull_combination_info(FullListBean full_combination_info) {
        this.full_combination_info = full_combination_info;
    }

    public GoodsDelPurch getGroup_purchase() {
        return group_purchase;
    }

    public void setGroup_purchase(GoodsDelPurch group_purchase) {
        this.group_purchase = group_purchase;
    }


    public double getHealthCarePrice() {
        return healthCarePrice;
    }

    public void setHealthCarePrice(double healthCarePrice) {
        this.healthCarePrice = healthCarePrice;
    }

    public double getNetworkPrice() {
        return networkPrice;
    }

    public void setNetworkPrice(double networkPrice) {
        this.networkPrice = networkPrice;
    }

    public List<String> getCoupon_info() {
        return coupon_info;
    }

    public void setCoupon_info(List<String> coupon_info) {
        this.coupon_info = coupon_info;
    }
}
