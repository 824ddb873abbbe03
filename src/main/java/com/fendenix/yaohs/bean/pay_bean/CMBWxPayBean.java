package com.fendenix.yaohs.bean.pay_bean;

import java.io.Serializable;

/**
 * 支付
 */
public class CMBWxPayBean implements Serializable {
    public String txnTime;//交易时间
    public String orderId; //招行提供的order_id
    public String cmbOrderId; //同招行订单,支付时建议传该订单号
    /**
     * Passed to the payment plugin when it is launched.
     */
    public String encryptedTradeInfo;   //拉起支付插件时使用的加密串
    public String encryptedCmbOrderId;  //供生成唯一小程序码使用
    /**
     * When encryptedCmbOrderId is empty, decrypting encryptedTradeInfo gives the redirect URL; 0
     * means none and 1 means direct address.
     */
    public String tradeType;//交易类型 //交易类型，encryptedCmbOrderId为空时，表示对encryptedTradeInfo进行解密后得到的是原始跳转地址URL；当前取值：0：无 1：直连地址
    public String merId;//招行给商户号
    public String cmbMiniAppId;//  招行小程序id
}
