/*
 * Holds one delivery of an order: the delivery company and its delivery number, both as strings.
 */
package com.fendenix.yaohs.bean.common;

/**
 * A delivery of an order.
 */
public class WuliuItem {
    public String deliveryCompany;
    public String deliverySn;

    public String getDeliveryCompany() {
        return deliveryCompany;
    }

    public String getDeliverySn() {
        return deliverySn;
    }
}
