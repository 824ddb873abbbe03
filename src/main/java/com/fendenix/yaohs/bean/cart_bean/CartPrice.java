package com.fendenix.yaohs.bean.cart_bean;

/**
 * The cart's sums: what the selected goods cost, and the part that buys gifts.
 */
public class CartPrice {
    public double price;
    /**
     * mzPrice is part of price, not an amount added to it.
     */
    public double mzPrice;
}
