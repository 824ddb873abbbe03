package com.fendenix.yaohs.bean.home_bean;

import java.util.List;

/**
 * Package-private, so only code in the home_bean package can refer to it.
 */
class NewHomeBut {

    /**
     * adId : 1
     * targetType : 3
     * url : 100
     * params : 1
     * newTab : 1
     * statistics : 1
     * status : 1
     * createTime : 1584427212
     * name : 首页广告1
     * desc : 哼哼哼哼哼哼哼
     * topicId : 1
     * initializeSellingPrice : 23.00
     * retailPrice : 56.00
     * marketPrice : 89.90
     * manufacturerName : 尾张
     * specification : 0.8g*6
     * packages : 18
     * goodsLabel : []
     * expirationDate : 2021-12-24
     * backgroundColor : #05ffff
     * preferentialPercent : 60.00
     * sellingPrice : 10.00
     * preferentialAmount : 20.00
     * couponDiscountPercent : 34.00
     * couponPrice : 21.00
     * giftPrice : 17
     * isSpecialSale : 1
     * promotionPrice : 1
     * piece : 1
     * giftDesc : 每种1个
     * miriDex : 1
     * cartBasketType : 3
     * minimum : 1
     * initializeMinimum : 2
     * maximum : 3
     * quantity : 1
     * restriction : 2
     * franchisePrice : 22
     */

    public Integer adId;
    public Integer targetType;
    public String url;
    public String params;
    public Integer newTab;
    public Integer statistics;
    public Integer status;
    public String createTime;
    public String img;
    public String name;
    public String desc;
    public Integer topicId;
    /**
     * Price fields stay strings such as "23.00"; parse them before any arithmetic or comparison.
     */
    public String initializeSellingPrice;
    public String retailPrice;
    public String marketPrice;
    public String manufacturerName;
    public String specification;
    public Integer packages;
    public String expirationDate;
    public String backgroundColor;
    public String preferentialPercent;
    public String sellingPrice;
    public String preferentialAmount;
    public String couponDiscountPercent;
    public String couponPrice;
    /**
     * giftPrice and franchisePrice are Integers, so they hold only whole numbers, unlike the
     * string prices.
     */
    public Integer giftPrice;
    public Integer isSpecialSale;
    public Integer promotionPrice;
    public Integer piece;
    public String giftDesc;
    public Integer miriDex;
    public Integer cartBasketType;
    public Integer minimum;
    public Integer initializeMinimum;
    public Integer maximum;
    public Integer quantity;
    public Integer restriction;
    public Integer franchisePrice;
    /**
     * startTime is absent from the sample above. Every boxed field stays null when unset, so
     * unboxing one needs a null check first.
     */
    public Integer startTime;
    public List<?> goodsLabel;

    public NewHomeBut() {
    }

}
