/*
 * Holds one order as created: the identifiers and order number as strings, time stamps as raw
 * strings, the goods total, the payable amount and its parts per payment or discount source, and
 * int codes for category, channel, type, payment method and invoice options. Every field is
 * private and has one getter and one setter that pass the value through with no checks or
 * conversions. getYhSumAmount is a second getter for preferentialAmount, and no amount is computed
 * from the others.
 */
package com.fendenix.yaohs.bean.place_bean;

import java.io.Serializable;

public class PlaceOrder implements Serializable {

    /**
     * Stored independently: nothing here derives it from totalAmount, freightAmount or the
     * discount fields, so changing those does not update it.
     */
    private double payableAmount;//应付金额,使用在线和线下支付的金额
    private String orderNumber;//提交订单后,生成的订单编号
    /**
     * id, groupId and orderNumber are Strings, so compare them with equals; each is null until a
     * setter runs.
     */
    private String id;//订单Id
    private String groupId;//订单组号

    /**
     * cancelTime, payExpireTime and createTime are kept as raw Strings and never parsed here, so
     * comparing times needs parsing by the caller.
     */
    private String cancelTime;
    /**
     * Int codes with no constants or checks here; any int is accepted.
     */
    private int category,channel;

    /**
     * Each amount has its own getter and setter and none is derived from another, so keeping them
     * consistent is up to the code that calls the setters.
     */
    private double accountAmount, couponAmount, creditAmount, debitAmount, discountAmount, freightAmount, goldCoinAmount;
    /**
     * As primitives these default to 0 until set, so 0 cannot be told apart from a value that was
     * never supplied.
     */
    private int electronicInvoice,inspectionReport,paymentMethod,salesmanId,referralUserId ;
    private double preferentialAmount,redPacketAmount;
    private double totalAmount;//商品总金额
    private String payExpireTime,createTime,remark;
    /**
     * type and userId are plain ints that default to 0, like the ids above.
     */
    private int type,userId;

    /**
     * Alias for preferentialAmount: after setPreferentialAmount(12.5), both this and
     * getPreferentialAmount return 12.5.
     */
    public double getYhSumAmount() {
        return preferentialAmount;
    }

    public double getPayableAmount() {
        return payableAmount;
    }

    public String getId() {
        return id;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getElectronicInvoice() {
        return electronicInvoice;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public int getInspectionReport() {
        return inspectionReport;
    }

    public String getPayExpireTime() {
        return payExpireTime;
    }

    public double getAccountAmount() {
        return accountAmount;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public double getCreditAmount() {
        return creditAmount;
    }

    public double getDebitAmount() {
        return debitAmount;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public double getFreightAmount() {
        return freightAmount;
    }

    public double getGoldCoinAmount() {
        return goldCoinAmount;
    }

    public int getPaymentMethod() {
        return paymentMethod;
    }

    public double getRedPacketAmount() {
        return redPacketAmount;
    }

    public double getPreferentialAmount() {
        return preferentialAmount;
    }

    public int getCategory() {
        return category;
    }

    public int getChannel() {
        return channel;
    }

    public int getSalesmanId() {
        return salesmanId;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Overwrites the payable amount only; the parts and totalAmount stay as they were.
     */
    public void setPayableAmount(double payableAmount) {
        this.payableAmount = payableAmount;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setAccountAmount(double accountAmount) {
        this.accountAmount = accountAmount;
    }

    public void setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setCreditAmount(double creditAmount) {
        this.creditAmount = creditAmount;
    }

    public void setDebitAmount(double debitAmount) {
        this.debitAmount = debitAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setFreightAmount(double freightAmount) {
        this.freightAmount = freightAmount;
    }

    public void setGoldCoinAmount(double goldCoinAmount) {
        this.goldCoinAmount = goldCoinAmount;
    }

    public void setElectronicInvoice(int electronicInvoice) {
        this.electronicInvoice = electronicInvoice;
    }

    public void setInspectionReport(int inspectionReport) {
        this.inspectionReport = inspectionReport;
    }

    public void setPaymentMethod(int paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setSalesmanId(int salesmanId) {
        this.salesmanId = salesmanId;
    }

    public void setReferralUserId(int referralUserId) {
        this.referralUserId = referralUserId;
    }

    /**
     * Also changes what getYhSumAmount returns, since both read this field.
     */
    public void setPreferentialAmount(double preferentialAmount) {
        this.preferentialAmount = preferentialAmount;
    }

    public void setRedPacketAmount(double redPacketAmount) {
        this.redPacketAmount = redPacketAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setPayExpireTime(String payExpireTime) {
        this.payExpireTime = payExpireTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public int getReferralUserId() {
        return referralUserId;
    }

    public int getType() {
        return type;
    }

}
