package com.fendenix.yaohs.bean.goods;

import java.io.Serializable;

/**
 * A goods of a discount activity, as the activity lists show it.
 */
public class ActivitGoods implements Serializable {
    public int id;
    public String name;
    public String img;
    public String specification;
    public String manufacturerName;
    public String expirationDate;
    public int isInCart;
    public double stockNum;
    public boolean priceEnable;
    public double sellingPrice;
    public double retailPrice;
    public double couponAfterPrice;
    public double preferentialPercent;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getSpecification() {
        return specification;
    }

    public String getManufacturerName() {
        return manufacturerName;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public int getIsInCart() {
        return isInCart;
    }

    public void setIsInCart(int isInCart) {
        this.isInCart = isInCart;
    }

    public double getStockNum() {
        return stockNum;
    }

    public boolean isPriceEnable() {
        return priceEnable;
    }

    public double getSellingPrice() {
        return sellingPrice;
    }

    public double getRetailPrice() {
        return retailPrice;
    }

    public double getCouponAfterPrice() {
        return couponAfterPrice;
    }

    public double getPreferentialPercent() {
        return preferentialPercent;
    }
}
