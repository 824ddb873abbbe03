package com.fendenix.yaohs.bean.common;

/**
 * What an order's button bar depends on.
 */
public class OrderButtonState {
    public int status;
    public int payment;
    public int paymentMethod;
    /**
     * Holds only the inputs the bar is built from; the codes are ints and the delivery number is
     * text.
     */
    public String logisticsSn;
}
