package com.fendenix.yaohs.bean.cart_bean;

/**
 * How far the cart is from free shipping.
 */
public class CartShipTips {
    public double moreBuyAmount;
    /**
     * Both values come from the server as they are; neither is derived from the other here.
     */
    public double moreAmount;
}
