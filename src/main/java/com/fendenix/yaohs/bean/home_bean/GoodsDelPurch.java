/*
 * Group-purchase terms for one goods item, held by GoodsDetail.group_purchase. Counts and seconds
 * are ints, while peopleNumber and the prices are Strings, as in the sample values below.
 */
package com.fendenix.yaohs.bean.home_bean;

/**
 * 拼购
 */
public class GoodsDelPurch {


    /**
     * group_purchase_goods_id : 22259
     * minimum : 1
     * seconds : 1800
     * num : 2
     * maximum : 1
     * peopleNumber : 1
     * original_price : 56.0000
     * price : 20
     * text : 20.00
     * is_doubling : 0
     */
    public int group_purchase_goods_id;
    public int minimum;
    public int seconds;
    public int num;
    public int maximum;
    public String peopleNumber;
    public String original_price;
    public String price;
    public String text;
    public int is_doubling;

}
