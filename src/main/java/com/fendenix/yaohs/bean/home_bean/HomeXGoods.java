/*
 * Goods card whose getters pick the first usable value among several fields, so callers get one
 * image and two prices whichever fields were filled. priceEnable starts true, unlike in GoodsAdd.
 */
package com.fendenix.yaohs.bean.home_bean;

import android.text.TextUtils;

import com.fendenix.yaohs.bean.goods.Goods;

import java.util.List;

public class HomeXGoods {

    public int id;
    public String name;
    public String remark;
    public String create_time;
    public String price;
    public String after_discount_gift_price;
    public String sellingPrice;
    public String retailPrice;
    public String pic;
    public String specification;


    public String crossed_price; //促销产品显示原价
    public double quantity;
    public double buy_quantity;
    public double total;
    public List<Goods.Img> list;
    public String unit;


    public String picture;
    public boolean priceEnable = true; //false 没有点击事件

    public String limit_buy_message;

    /**
     * Tries pic, then picture, then the thumbnail of the first list image, and returns an empty
     * String when none of them is present.
     */
    public String getImg() {
        if (!TextUtils.isEmpty(pic)) {
            return pic;
        } else if (!TextUtils.isEmpty(picture)) {
            return picture;
        } else if (list != null && list.size() > 0) {
            return list.get(0).getThumbnail();
        }
        return "";
    }

    /**
     * A value counts only if it is non-empty and not exactly "0". For example, price "0" with
     * sellingPrice "12.50" gives "12.50", while price "0.00" is returned as it is. The fallback is
     * "0".
     */
    public String getPrice() {

        if (!TextUtils.isEmpty(price) && !price.equals("0")) {
            return price;
        } else if (!TextUtils.isEmpty(sellingPrice) && !sellingPrice.equals("0")) {
            return sellingPrice;
        } else {
            return "0";
        }

    }

    /**
     * Uses the same rule: crossed_price first, then retailPrice, else "0".
     */
    public String getYPrice() {
        if (!TextUtils.isEmpty(crossed_price) && !crossed_price.equals("0")) {
            return crossed_price;
        } else if (!TextUtils.isEmpty(retailPrice) && !retailPrice.equals("0")) {
            return retailPrice;
        } else {
            return "0";
        }
    }

}
