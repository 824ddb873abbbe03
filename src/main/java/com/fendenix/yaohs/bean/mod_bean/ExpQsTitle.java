/*
 * Delivery header with the company, the delivery number and the quantity, all stored as strings.
 */
package com.fendenix.yaohs.bean.mod_bean;

public class ExpQsTitle {
    public String delivery_company, delivery_sn, quantity;
}
