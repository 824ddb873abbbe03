/*
 * Holds one titled goods section: a type code, a goods list and a customizedLabel value.
 */
package com.fendenix.yaohs.bean.home_bean;

import com.fendenix.yaohs.bean.goods.Goods;

import java.util.List;

public class ApparLoucInfo {
    public String title;
    public int type;
    public List<Goods> goodsList;
    public int customizedLabel;

}
