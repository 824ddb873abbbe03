/*
 * Holds one group-buy goods row of the zone page: ids, names, dates, quantity bounds and prices.
 * The counts and prices arrive as strings, while minimum, maximum and num are doubles.
 */
package com.fendenix.yaohs.bean.home_bean.zone;

/**
 * A group-buy goods of the zone page.
 */
public class ZPtListBean {
    public int goods_id;
    public int group_purchase_goods_id;
    public String name;
    public String picture;
    public String manufacturer_name;
    public String specification;
    public String expiration_date;
    public double minimum;
    public double maximum;
    public double num;
    public int is_doubling;
    public String people_number_actual;
    public String buy_number_actual;
    public String quantity_virtual;
    public String price;
    public String selling_price;
    public String limit_buy_message;
    public String after_discount_price;
}
