// Stand-in for the FUPay (talvatia) pay SDK: the outcome of one payment.
package com.talvatia.pay.sdk;

public interface FUPayCallBack {
    void payResultCallBack(boolean isSuc, String code, String msg);
}
