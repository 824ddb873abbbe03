/*
 * Holds one row of an order list: identifiers, amounts, status and type codes, invoice and receipt
 * flags, goods pictures and ids, electronic invoice entries and an isCheck selection flag. Fields
 * are read and written through plain accessors with no checks. isCheck starts false and changes
 * only through setCheck, while the other fields keep Java's defaults (null, 0 or false) until set.
 */
package com.fendenix.yaohs.bean.common;

import java.util.List;

public class OrderItem {

    private String orderNumber;
    private String id;
    //物流单号
    private String logisticsSn;
    /**
     * Stored independently; nothing here derives payableAmount from totalAmount or freightAmount.
     */
    private double payableAmount;
    private double totalAmount;
    private int status;
    private int type;
    private int payment;
    private String deliveryInfo;
    /**
     * Integer codes set from outside; this class gives them no meaning or range check.
     */
    private int isComputed;
    private int receipt;
    //投诉
    private int comment;
    //发票状态 0待开票 1已开票(可查看) 2不需要开票 3正在开票
    private int invoiceStatus;
    //类别（0非全程冷链1全程冷链）
    private int category;
    private String createTime;
    private String cancelTime;
    //电子发票信息
    private List<OrderItemFp> electronicInvoice;
    /**
     * The picture and id lists are separate and not kept the same length here; either may be null
     * until set.
     */
    private List<String> goodsPictures;
    private List<Integer> goodsIds;
    //付款凭证（如果是对公转账有值）
    private String transferAccountPicture;
    /**
     * freightAmount : 0.0
     * paymentMethod : 1
     * ptRefound : 0.0
     */

    private double freightAmount;
    /**
     * Unlike OrderCommon, this class has no method that turns this code into a label.
     */
    private int paymentMethod;
    /**
     * A single amount, not a list of refund records as in OrderCommon's ptRefund.
     */
    private double ptRefound;

    private String url;
    private boolean payImgFlag;


    public String getTransferAccountPicture() {
        return transferAccountPicture;
    }

    public void setTransferAccountPicture(String transferAccountPicture) {
        this.transferAccountPicture = transferAccountPicture;
    }

    public List<OrderItemFp> getElectronicInvoice() {
        // Here electronicInvoice is a list of OrderItemFp entries, while OrderCommon uses the same
        // name for an int flag, so values cannot be copied across directly.
        return electronicInvoice;
    }

    public void setElectronicInvoice(List<OrderItemFp> electronicInvoice) {
        this.electronicInvoice = electronicInvoice;
    }

    public double getFreightAmount() {
        return freightAmount;
    }

    public void setFreightAmount(double freightAmount) {
        this.freightAmount = freightAmount;
    }

    public int getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(int paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public double getPtRefound() {
        return ptRefound;
    }

    public void setPtRefound(double ptRefound) {
        this.ptRefound = ptRefound;
    }

    public int getInvoiceStatus() {
        return invoiceStatus;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public boolean isCheck() {
        // Under JavaBean rules, isCheck() and setCheck() describe a boolean property named check,
        // not isCheck.
        return isCheck;
    }

    public boolean isPayImgFlag() {
        return payImgFlag;
    }

    public String getUrl() {
        return url;
    }

    public void setPayImgFlag(boolean payImgFlag) {
        this.payImgFlag = payImgFlag;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Declared after the methods that use it, which Java allows; the false initializer makes new
     * rows start unselected.
     */
    private boolean isCheck = false;

    public int getComment() {
        return comment;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public int getIsComputed() {
        return isComputed;
    }

    public int getReceipt() {
        return receipt;
    }

    public String getDeliveryInfo() {
        return deliveryInfo;
    }

    public void setDeliveryInfo(String deliveryInfo) {
        this.deliveryInfo = deliveryInfo;
    }

    public void setIsComputed(int isComputed) {
        this.isComputed = isComputed;
    }

    public void setReceipt(int receipt) {
        this.receipt = receipt;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setPayableAmount(double payableAmount) {
        this.payableAmount = payableAmount;
    }

    public String getLogisticsSn() {
        return logisticsSn;
    }

    public void setLogisticsSn(String logisticsSn) {
        this.logisticsSn = logisticsSn;
    }

    public void setInvoiceStatus(int invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public List<Integer> getGoodsIds() {
        return goodsIds;
    }

    public void setGoodsIds(List<Integer> goodsIds) {
        this.goodsIds = goodsIds;
    }

    public double getPayableAmount() {
        return payableAmount;
    }

    public int getType() {
        return type;
    }

    public int getPayment() {
        // payment is an int here but a String in OrderPeriod, so moving it between them needs an
        // explicit conversion.
        return payment;
    }

    public int getStatus() {
        return status;
    }

    public List<String> getGoodsPictures() {
        return goodsPictures;
    }

    public void setGoodsPictures(List<String> goodsPictures) {
        this.goodsPictures = goodsPictures;
    }

    public String getId() {
        return id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPayment(int payment) {
        this.payment = payment;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setCheck(boolean check) {
        // Writes the field without a this prefix, which works because the parameter is named
        // check.
        isCheck = check;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

}
