/*
 * Holds one goods the store buys often, parsed from JSON. It exposes getters only.
 */
package com.fendenix.yaohs.bean.common;

/**
 * A goods the store buys often.
 */
public class RegularItem {
    public int goodsId;
    public String goodsName;
    public String picture;
    public String manufacturer;
    public String specification;
    public String expirationDate;
    /**
     * Number is a double. sellingPrice below is a string, so it needs parsing before any
     * arithmetic.
     */
    public double number;
    public String sellingPrice;

    public int getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getPicture() {
        return picture;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getSpecification() {
        return specification;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public double getNumber() {
        return number;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }
}
