/*
 * Holds a goods of a discount activity and adapts it to IGood, so the shared quantity, price and
 * cart code can read it like any other goods record. The IGood methods map onto the fields:
 * getGoods_id returns id, getDateTime returns expirationDate, and getBuyPrice formats
 * sellingPrice. The quantity getters add defaults: the middle pack falls back to 1, the piece size
 * falls back to the middle pack, and a negative maximum becomes 9999999 in getMaxNum, while
 * getBuyMax keeps the raw value.
 */
package com.fendenix.yaohs.bean.goods;

import com.fendenix.yaohs.tools.CommonUtils;

import java.io.Serializable;

/**
 * A goods of a discount activity, as the activity lists show it.
 */
public class ActivitGoods implements IGood, Serializable {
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
    // Quantity rules, as on the other goods records.
    public String unit;
    public int cartBasketType;
    public int promotionType;
    public double promotionMaximum;
    public int restriction;
    public int is_zbz;
    public double stepValue;
    public double packages;
    public double piece;
    public double minimum;
    public double maximum;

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

    /**
     * The only setter besides none for the other fields, so isInCart is the one value the cart
     * code can change after the record is built.
     */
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

    @Override
    public int getGoods_id() {
        return id;
    }

    @Override
    public String getUnit() {
        return unit;
    }

    /** The expiry date. */
    @Override
    public String getDateTime() {
        return expirationDate;
    }

    @Override
    public String getBuyPrice() {
        // Only sellingPrice feeds the buy price; retailPrice and couponAfterPrice play no part
        // here, and CommonUtils.formatDouble turns the number into the text IGood expects.
        return CommonUtils.formatDouble(sellingPrice);
    }

    @Override
    public int getCartBasketType() {
        return cartBasketType;
    }

    @Override
    public int promotionType() {
        return promotionType;
    }

    @Override
    public double promotionMaximum() {
        return promotionMaximum;
    }

    @Override
    public int Restriction() {
        return restriction;
    }

    @Override
    public int getIs_zbz() {
        return is_zbz;
    }

    @Override
    public double stepValue() {
        return stepValue;
    }

    /** The middle pack size, at least 1. */
    @Override
    public double getMiddleNum() {
        // A packages value of 0 or -2 gives 1, while 12 stays 12, so a zero or negative pack size
        // never reaches the quantity code.
        return packages <= 0 ? 1 : packages;
    }

    @Override
    public double getPieceNum() {
        // With piece 0 and packages 10 this gives 10; with both at 0 it gives 1 through
        // getMiddleNum.
        return piece <= 0 ? getMiddleNum() : piece;
    }

    @Override
    public double getMinNum() {
        return minimum;
    }

    /** A negative maximum means no limit. */
    @Override
    public double getMaxNum() {
        // A maximum of -1 gives 9999999, but 0 stays 0, so only a negative value means no limit.
        return maximum < 0 ? 9999999 : maximum;
    }

    @Override
    public double getBuyMax() {
        // Unlike getMaxNum, this returns maximum unchanged, so a negative value reaches the
        // callers.
        return maximum;
    }

    @Override
    public double getQgNum() {
        // Fixed at 0: activity goods carry no promotion least quantity.
        return 0;
    }
}
