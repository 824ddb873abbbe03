/*
 * Row model for a multi-type list. getItemType returns itemType, which the int constructor or
 * setItemType sets and for which BIAOTI and CHECK_COUPON supply values. Besides the type, a row
 * carries a title, a message, a show-check flag, one CouponItem, a list of CouponItem and a
 * couponCheckType that starts at 0. All of these are read and written only through plain
 * accessors.
 */
package com.fendenix.yaohs.bean.cart_bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fendenix.yaohs.bean.min_bean.CouponItem;

import java.io.Serializable;
import java.util.List;

public class CartCouponCheckList implements Serializable, MultiItemEntity {
    public static final int BIAOTI = 1;
    public static final int CHECK_COUPON = 2;

    public CartCouponCheckList(int itemType) {
        this.itemType = itemType;
    }
    /**
     * Leaves itemType at 0, which matches neither BIAOTI nor CHECK_COUPON, until setItemType is
     * called.
     */
    public CartCouponCheckList() {
    }
    private int couponCheckType = 0;

    private String msg;
    private boolean isShowCheck;

    private List<CouponItem> checkCouponList;

    public List<CouponItem> getCheckCouponList() {
        return checkCouponList;
    }

    public void setCheckCouponList(List<CouponItem> checkCouponList) {
        this.checkCouponList = checkCouponList;
    }

    private CouponItem couponBean;
    private int itemType;
    private String title;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public CouponItem getCouponBean() {
        return couponBean;
    }

    public void setCouponBean(CouponItem couponBean) {
        this.couponBean = couponBean;
    }

    public String getTitle() {
        return title;
    }

    public int getCouponCheckType() {
        return couponCheckType;
    }

    public void setCouponCheckType(int couponCheckType) {
        this.couponCheckType = couponCheckType;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isShowCheck() {
        return isShowCheck;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }


    public void setShowCheck(boolean showCheck) {
        isShowCheck = showCheck;
    }

}
