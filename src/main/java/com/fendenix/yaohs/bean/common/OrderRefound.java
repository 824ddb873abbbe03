/*
 * Holds one refund record: refund type and status codes plus three refund amounts, with
 * getRefundAllPrice combining the amounts into one total.
 */
package com.fendenix.yaohs.bean.common;

import math.DecimalMath;

import java.io.Serializable;

public class OrderRefound implements Serializable {

    //退款方式 0售中1售后
    private int refundType;
    //退款申请金额
    private double refundAmount;
    //退款欠款 refundoffline
    private double refundoffline;
    //退款积分 refundAccount
    private double refundAccount;
    //状态 4：卖家已同意退货等待买家退货；6：商家超时拒绝退货；7：买家已填退货单号，卖家已确认收货；
    //     8：买家退货申请超时;9：卖家逾期未处理再不予处理，退货完成退款；
    private int status;

    public int getRefundType() {
        return refundType;
    }

    public double getRefundAmount() {
        return refundAmount;
    }

    public double getRefundoffline() {
        return refundoffline;
    }

    public double getRefundAccount() {
        return refundAccount;
    }

    public void setRefundType(int refundType) {
        this.refundType = refundType;
    }

    public void setRefundAmount(double refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setRefundoffline(double refundoffline) {
        this.refundoffline = refundoffline;
    }

    public void setRefundAccount(double refundAccount) {
        this.refundAccount = refundAccount;
    }

    //售中总退款
    public double getRefundAllPrice() {
        // Adds refundAccount and refundoffline first, then adds refundAmount to that result, both
        // through DecimalMath.add; refundType and status play no part, so either refund type gets
        // the same total.
        return DecimalMath.add(refundAmount, DecimalMath.add(refundAccount, refundoffline));
    }

    public int getStatus() {
        // No setter checks that the code is one of those listed on the field.
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
