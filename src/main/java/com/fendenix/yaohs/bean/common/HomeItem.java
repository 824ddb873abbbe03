/*
 * Holds one home-floor entry parsed from JSON. It combines goods fields (name, prices, limits,
 * tiered prices), coupon fields (title, denomination, receive) and banner fields (targetType, url,
 * params). It is Serializable, and so is each LadderPrice in tieredPricingList.
 */
package com.fendenix.yaohs.bean.common;

import com.fendenix.yaohs.bean.base.LadderPrice;
import java.io.Serializable;
import java.util.List;

/**
 * One entry of a home floor: a goods, a coupon or a banner, as the floor's type says.
 */
public class HomeItem implements Serializable {
    public int id;
    public String name;
    public String img;
    public String specification;
    public String manufacturerName;
    public String expirationDate;
    /**
     * This field has no getter, unlike the other goods fields, so it is read directly.
     */
    public boolean priceEnable;
    /**
     * Prices arrive as strings, not numbers, so they must be parsed before any arithmetic.
     */
    public String sellingPrice;
    public String retailPrice;
    public int cartBasketType;
    /**
     * Limits and pack sizes are doubles, so fractional counts parse without loss.
     */
    public double minimum;
    public double maximum;
    public double quantity;
    public double piece;
    public double packages;
    /**
     * Each LadderPrice gives a price from its quantity upward.
     */
    public List<LadderPrice> tieredPricingList;
    /**
     * Fields from here on have no getters; they serve coupon and banner entries.
     */
    public String title;
    public String denomination;
    public int receive;
    public int targetType;
    public String url;
    public String params;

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

    public String getSellingPrice() {
        return sellingPrice;
    }

    public String getRetailPrice() {
        return retailPrice;
    }

    public int getCartBasketType() {
        return cartBasketType;
    }

    public double getMinimum() {
        return minimum;
    }

    public double getMaximum() {
        return maximum;
    }

    public double getQuantity() {
        return quantity;
    }

    public double getPiece() {
        return piece;
    }

    public double getPackages() {
        return packages;
    }

    public List<LadderPrice> getTieredPricingList() {
        return tieredPricingList;
    }
}
