package com.fendenix.yaohs.bean.cart_bean;

/**
 * A gift in a combination's gift pool.
 */
public class CartZhInfoBean {
    public int combinationId;
    public int discountId;
    public int goodsId;
    public int discountType;
    public String name;
    public double number;
    public double giftPrice;
    public String picture;
    /**
     * An int flag, 0 when the JSON lacks it.
     */
    public int select;
}
