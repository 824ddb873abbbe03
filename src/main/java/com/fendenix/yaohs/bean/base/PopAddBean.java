/*
 * Goods record filled through public fields and read through the IGood interface, so callers get
 * quantities, limits, prices and promotion data without knowing this class. Most overrides return
 * a field unchanged. The exceptions apply fallbacks: a non-positive packages becomes 1, a
 * non-positive piece falls back to that value, a negative maximum becomes 9999999, and the limit
 * count comes from promotionInfo only when that object is present and positive.
 */
package com.fendenix.yaohs.bean.base;

import com.fendenix.yaohs.bean.goods.DiffInfo;
import com.fendenix.yaohs.bean.goods.IGood;
import com.fendenix.yaohs.tools.item_goods.CommonHelper;

import java.util.ArrayList;
import java.util.List;

public class PopAddBean implements IGood{
    public int id;
    public String name;
    public double mnum;
    public double quantity;
    public String imgUrl;
    public int goodsId;
    public String manufacturerName;
    public String unit;
    public String sellingPrice;
    public String marketPrice;
    public double packages;
    public double piece;
    public String expirationDate;
    /**
     * itemList, label and goodsTag start as empty lists, so reading them needs no null check
     * unless a caller assigns null.
     */
    public List<PopAddItemBean> itemList = new ArrayList<>();
    public double packages_r;
    public String unitR;
    public int promotionType;
    public double promotionPrice;
    public double ac_price;
    public double promotionMaximum;
    public double promotionMaximumNew;
    public double promotionMaximumFlash;
    public List<String> label = new ArrayList<>();
    public List<String> goodsTag = new ArrayList<>();
    public boolean showUnit;
    public int ac_type;
    public String specification;
    public double stepValue;
    public int restriction;
    public boolean priceEnable;
    public double minimum;
    public double maximum;
    public int can_change_price;
    public double salesman_price;
    public String limit_buy_message;
    public String after_discount_price;
    public String after_discount_gift_price;
    @Override
    public int promotionType() {
        return promotionType;
    }

    public DiffInfo promotionInfo;

    public String promotionPreTime;
    public int is_zbz;
    /**
     * couponPrice and retailPrice are boxed, so they can be null, and unboxing a null into double
     * arithmetic throws NullPointerException.
     */
    public Double couponPrice;//优惠券价格
    public Double retailPrice;//零售价
    public String licenseNumber;//批准文号
    public String dosageForm;//剂量

    @Override
    public int getCartBasketType() {
        return cartBasketType;
    }

    public int cartBasketType;
    public int cartBasketCount;  //单位货篮 总数量

    @Override
    public double promotionMaximum() {
        return promotionMaximum;
    }

    public void setIs_zbz(int is_zbz) {
        this.is_zbz = is_zbz;
    }

    @Override
    public boolean isPriceEnable() {
        return priceEnable;
    }

    /**
     * Returns maximum as stored, even when it is negative; getMaxNum is the variant that replaces
     * a negative value.
     */
    @Override
    public double getBuyMax() {
        return maximum;
    }

    @Override
    public double stepValue() {
        return stepValue;
    }

    /**
     * Example: packages 0 or -2 returns 1, and packages 12 returns 12.
     */
    @Override
    public double getMiddleNum() {
        return packages <= 0 ? 1 : packages;
    }

    /**
     * Example: piece 0 with packages 0 returns 1, piece 0 with packages 10 returns 10, and piece 5
     * returns 5.
     */
    @Override
    public double getPieceNum() {
        return piece <= 0 ? getMiddleNum() : piece;
    }

    @Override
    public double getMinNum() {
        return minimum;
    }

    /**
     * A maximum of -1 returns 9999999, while a maximum of 0 is not negative and returns 0.
     */
    @Override
    public double getMaxNum() {
        return maximum < 0 ? 9999999 : maximum;
    }

    @Override
    public double getStockNum() {
        return quantity;
    }

    /**
     * The null check runs first, so getQg_number is never called on null; a null promotionInfo and
     * a qg_number of zero or less both return 0.
     */
    @Override
    public double getQgNum() {
        if (promotionInfo!=null&&promotionInfo.getQg_number()>0)
            return promotionInfo.getQg_number();
        return 0;
    }

    @Override
    public int Restriction() {
        return restriction;
    }

    @Override
    public int getGoods_id() {
        return goodsId;
    }

    @Override
    public String getImg() {
        return imgUrl;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * A fresh StringBuilder is passed on each call, so nothing accumulates between calls.
     */
    @Override
    public String getBuyPrice() {
        StringBuilder newPriceBuilder = new StringBuilder();
        return CommonHelper.appendTwo(sellingPrice,"", newPriceBuilder);
    }

    @Override
    public String getSpecification() {
        return specification;
    }

    @Override
    public String getManufacturerName() {
        return manufacturerName;
    }

    @Override
    public String getUnit() {
        return unit;
    }

    @Override
    public String getDateTime() {
        return expirationDate;
    }

    @Override
    public int getIs_zbz() {
        return is_zbz;
    }

}
