/*
 * Serializable gift detail whose getGoods reads goodList, not the goods field.
 */
package com.fendenix.yaohs.bean.place_bean;

import app.util.ListUtils;

import com.fendenix.yaohs.bean.goods.Goods;

import java.io.Serializable;
import java.util.List;

public class GiftDel implements Serializable {
    public List<Goods> goodList;
    public Goods goods;
    public int goods_id;

    public double price, qg_number, xg_number;


    /**
     * With an empty goodList it returns a new Goods instead of throwing; otherwise it returns the
     * first entry.
     */
    public Goods getGoods() {
        if(ListUtils.isEmpty(goodList))
            return new Goods();
        else
            return goodList.get(0);
    }
}
