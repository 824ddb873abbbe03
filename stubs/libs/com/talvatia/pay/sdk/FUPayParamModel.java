// Stand-in for the FUPay (talvatia) pay SDK: the order to pay, as the app's server signed it.
package com.talvatia.pay.sdk;

public class FUPayParamModel {
    public String mchntCd;
    public String orderId;
    public int orderAmt;
    public String orderDate;
    public String backNotifyUrl;
    public String goodsName;
    public String goodsDetail;
    public String orderTmStart;
    public String orderTmEnd;
    public String order_token;
    public boolean isHideQueryDialog;
}
