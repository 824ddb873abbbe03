/*
 * Describes one combination-purchase offer together with its goods. Prices and times are Strings,
 * while the purchase threshold, per-order cap and discount amount are doubles, so they can be
 * compared without parsing. The class implements Serializable.
 */
package com.fendenix.yaohs.bean.home_bean;

import com.fendenix.yaohs.bean.goods.Goods;

import java.io.Serializable;
import java.util.List;

/**
 * 综合组合bean
 */
public class ComBean implements Serializable {

    public int id;   //组合购商品id
    public String name;   //组合购标题
    public String price;   //售价
    public String origin_price;   //原价
    public String time;
    public double minimum;   //购满多少元
    public double maximum;   //每单最高优惠多少元
    public double num;   //当满足条件时，优惠多少元
    public String mark;
    public String start_time;   //活动开始时间
    public String end_time;   //活动结束时间
    public String now_time;   //现在时间
    public String diff_price;   //组合购满N再减M文案提示
    public List<Goods> items;
}
