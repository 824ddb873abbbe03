/*
 * Carries an id, a type code and a number, all set together by the single constructor.
 */
package com.fendenix.yaohs.bean.mod_bean;

public class CollectBean {
    //0商品 1文章
    public int goodsId, type, number;

    public CollectBean(int goodsId, int type, int number) {
        this.goodsId = goodsId;
        this.type = type;
        this.number = number;
    }
}
