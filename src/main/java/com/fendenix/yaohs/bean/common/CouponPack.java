/*
 * Carries one CouponPack as private fields behind getters and setters, with no logic. Amounts are
 * doubles, counts and codes are ints, dates are unparsed strings, and restrictDistrict is a list
 * whose element type is left open. Nothing links the fields, so ranges and limits hold whatever
 * the caller stores.
 */
package com.fendenix.yaohs.bean.common;

import java.util.List;

public class CouponPack {

    private int category;
    private double denomination;
    private String description;
    /**
     * Dates stay raw strings: nothing parses them or checks their order, so startDate may come
     * after endDate and any comparison is up to the reader.
     */
    private String endDate;
    private int id;
    private String name;
    private int receive;
    /**
     * Wildcard element type: elements can only be read as Object and must be cast by callers,
     * while setRestrictDistrict accepts a list of any element type.
     */
    private List<?> restrictDistrict;
    private double sellingPrice;
    private String startDate;
    private String title;
    private int totalQuantity;
    private int type;
    /**
     * A double like denomination and sellingPrice; no relation among the three is enforced, such
     * as useCondition exceeding denomination.
     */
    private double useCondition;
    /**
     * Independent of totalQuantity; a limitedQuantity larger than totalQuantity is stored as is.
     */
    private int limitedQuantity;
    /**
     * A second date range kept apart from startDate and endDate; the two ranges are never compared
     * here.
     */
    private String receiveStartDate;
    private String receiveEndDate;

    public int getCategory() {
        return category;
    }

    public double getDenomination() {
        return denomination;
    }

    public String getDescription() {
        return description;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getReceive() {
        return receive;
    }

    public List<?> getRestrictDistrict() {
        return restrictDistrict;
    }

    public double getSellingPrice() {
        return sellingPrice;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalQuantity() {
        return totalQuantity;
    }

    public int getType() {
        return type;
    }

    public double getUseCondition() {
        return useCondition;
    }

    public int getLimitedQuantity() {
        return limitedQuantity;
    }

    public String getReceiveStartDate() {
        return receiveStartDate;
    }

    public String getReceiveEndDate() {
        return receiveEndDate;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setDenomination(double denomination) {
        this.denomination = denomination;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReceive(int receive) {
        this.receive = receive;
    }

    public void setRestrictDistrict(List<?> restrictDistrict) {
        this.restrictDistrict = restrictDistrict;
    }

    public void setSellingPrice(double sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalQuantity(int totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUseCondition(double useCondition) {
        this.useCondition = useCondition;
    }

    public void setLimitedQuantity(int limitedQuantity) {
        this.limitedQuantity = limitedQuantity;
    }

    public void setReceiveStartDate(String receiveStartDate) {
        this.receiveStartDate = receiveStartDate;
    }

    public void setReceiveEndDate(String receiveEndDate) {
        this.receiveEndDate = receiveEndDate;
    }
}
