/*
 * Carries one coupon's data in private fields, each reached only through its own getter and
 * setter, with no validation or logic between them. Counts, flags and ids are ints, the two amount
 * fields are doubles, and every date is kept as a raw String. Implementing Serializable lets an
 * instance be written by Java serialization, which works because every field is a primitive or a
 * String.
 */
package com.fendenix.yaohs.bean.min_bean;

import java.io.Serializable;

public class CouponItem implements Serializable {

    private int category;
    private int coupon_info_id;
    private int days;
    /**
     * Held as a double, so amounts are binary approximations: 0.1 plus 0.2 gives
     * 0.30000000000000004, which matters when values are summed or compared for equality.
     */
    private double denomination;
    private String description;
    /**
     * The restriction, limit, status and flag fields are bare ints with no bounds checks; setters
     * store whatever they get, negatives included, and getters return it unchanged.
     */
    private int goodsPackageRestrictions;
    private int id;
    private int isLimitUser;
    private int isLimitUserGroup;
    private int limitedQuantity;
    private String name;
    private int receive;
    /**
     * Receive and use dates are kept exactly as given, and nothing here parses or checks them. To
     * order them, parse them first, because comparing the strings matches date order only when
     * every value shares one fixed-width format.
     */
    private String receiveEndDate;
    private String receiveStartDate;
    private int receiveStatus;
    private int regionalRestrictions;
    private int select;
    private int specialMark;
    private int status;
    private String title;
    private int totalQuantity;
    private String type;
    /**
     * A double like denomination, with the same rounding behaviour; nothing in this class relates
     * the two values to each other.
     */
    private double useCondition;
    private String useEndDate;
    private String useStartDate;

    /**
     * Getters return the stored field directly; an int or double field that was never set reads as
     * zero, and a String field reads as null.
     */
    public int getCategory() {
        return category;
    }

    public int getCoupon_info_id() {
        return coupon_info_id;
    }

    public int getDays() {
        return days;
    }

    public double getDenomination() {
        return denomination;
    }

    public String getDescription() {
        return description;
    }

    public int getGoodsPackageRestrictions() {
        return goodsPackageRestrictions;
    }

    public int getId() {
        return id;
    }

    public int getIsLimitUser() {
        return isLimitUser;
    }

    public int getIsLimitUserGroup() {
        return isLimitUserGroup;
    }

    public int getLimitedQuantity() {
        return limitedQuantity;
    }

    public String getName() {
        return name;
    }

    public int getReceive() {
        return receive;
    }

    public String getReceiveEndDate() {
        return receiveEndDate;
    }

    public String getReceiveStartDate() {
        return receiveStartDate;
    }

    public int getReceiveStatus() {
        return receiveStatus;
    }

    public int getRegionalRestrictions() {
        return regionalRestrictions;
    }

    public int getSelect() {
        return select;
    }

    public int getSpecialMark() {
        return specialMark;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalQuantity() {
        return totalQuantity;
    }

    public String getType() {
        return type;
    }

    public double getUseCondition() {
        return useCondition;
    }

    public String getUseEndDate() {
        return useEndDate;
    }

    public String getUseStartDate() {
        return useStartDate;
    }

    /**
     * Setters assign without checks or side effects, so the order in which fields are set does not
     * matter and a later call simply overwrites an earlier one.
     */
    public void setCategory(int category) {
        this.category = category;
    }

    public void setCoupon_info_id(int coupon_info_id) {
        this.coupon_info_id = coupon_info_id;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setDenomination(double denomination) {
        this.denomination = denomination;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGoodsPackageRestrictions(int goodsPackageRestrictions) {
        this.goodsPackageRestrictions = goodsPackageRestrictions;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsLimitUser(int isLimitUser) {
        this.isLimitUser = isLimitUser;
    }

    public void setIsLimitUserGroup(int isLimitUserGroup) {
        this.isLimitUserGroup = isLimitUserGroup;
    }

    public void setLimitedQuantity(int limitedQuantity) {
        this.limitedQuantity = limitedQuantity;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReceive(int receive) {
        this.receive = receive;
    }

    public void setReceiveEndDate(String receiveEndDate) {
        this.receiveEndDate = receiveEndDate;
    }

    public void setReceiveStartDate(String receiveStartDate) {
        this.receiveStartDate = receiveStartDate;
    }

    public void setReceiveStatus(int receiveStatus) {
        this.receiveStatus = receiveStatus;
    }

    public void setRegionalRestrictions(int regionalRestrictions) {
        this.regionalRestrictions = regionalRestrictions;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    public void setSpecialMark(int specialMark) {
        this.specialMark = specialMark;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalQuantity(int totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUseCondition(double useCondition) {
        this.useCondition = useCondition;
    }

    public void setUseEndDate(String useEndDate) {
        this.useEndDate = useEndDate;
    }

    public void setUseStartDate(String useStartDate) {
        this.useStartDate = useStartDate;
    }
}
