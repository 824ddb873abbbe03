/*
 * Holds an order's id, number, payable amount, creation time and payment value as plain fields.
 * payment is a String here, unlike the int codes in OrderItem and OrderCommon, so values moving
 * between these classes need converting.
 */
package com.fendenix.yaohs.bean.common;

public class OrderPeriod {

    private String orderId;
    private String orderNumber;
    private double payableAmount;
    private String createTime;
    /**
     * Stays null until setPayment; no code here parses it.
     */
    private String payment;

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public double getPayableAmount() {
        return payableAmount;
    }

    public void setPayableAmount(double payableAmount) {
        this.payableAmount = payableAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
