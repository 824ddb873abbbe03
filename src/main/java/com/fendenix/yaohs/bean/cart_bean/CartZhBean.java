package com.fendenix.yaohs.bean.cart_bean;

/**
 * A goods of a combination as the cart lists it.
 */
public class CartZhBean {
    public String name;
    /**
     * number and price arrive as text and are shown as they are.
     */
    public String number;
    public String price;
}
