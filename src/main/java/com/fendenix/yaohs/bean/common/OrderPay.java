package com.fendenix.yaohs.bean.common;

/**
 * Posted on the event bus when an order's payment ends: status 0 paid.
 */
public class OrderPay {
    /**
     * 0 means paid, per the class rule; compare with 0, not with a truthy value.
     */
    public int status;
    public String orderNumber;

    /**
     * Both values are stored as given; orderNumber lets a subscriber match the event to its own
     * order.
     */
    public OrderPay(int status, String orderNumber) {
        this.status = status;
        this.orderNumber = orderNumber;
    }

    public int getStatus() {
        return status;
    }

    public String getOrderNumber() {
        return orderNumber;
    }
}
