/*
 * Holds delivery details for an order: address, consignee, mobile, district, freight and express
 * texts, and an int new-customer marker. Every field is private with one getter and one setter
 * that pass values through unchanged, with no validation.
 */
package com.fendenix.yaohs.bean.place_bean;

/**
 * Unlike most classes in this package it does not implement Serializable.
 */
public class PlaceAddress{
    private String address,consignee,mobile; //地址 收货人
    private String freightDescription,expressDeliveryName;
    private String district;
    /**
     * An int, not a boolean, that defaults to 0 until set; the setter accepts any value.
     */
    private int isNewCustomer;

    public String getAddress() {
        return address;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getDistrict() {
        return district;
    }

    public String getExpressDeliveryName() {
        return expressDeliveryName;
    }

    public String getFreightDescription() {
        return freightDescription;
    }

    public int getIsNewCustomer() {
        return isNewCustomer;
    }

    public String getMobile() {
        return mobile;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setExpressDeliveryName(String expressDeliveryName) {
        this.expressDeliveryName = expressDeliveryName;
    }

    public void setFreightDescription(String freightDescription) {
        this.freightDescription = freightDescription;
    }

    public void setIsNewCustomer(int isNewCustomer) {
        this.isNewCustomer = isNewCustomer;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
