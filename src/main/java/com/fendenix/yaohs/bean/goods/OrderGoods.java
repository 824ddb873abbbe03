/*
 * Holds one goods line of an order: its prices, ordered and delivered quantities, labels and
 * gifts. The nested GoodsLabelsBean holds a label's int type and GiveView a gift's name, count and
 * price; both are Serializable like the outer class, so the whole line, lists included, can be
 * serialized together. orderType is the only field with a setter.
 */
package com.fendenix.yaohs.bean.goods;

import java.io.Serializable;
import java.util.List;

/**
 * A goods of an order.
 */
public class OrderGoods implements Serializable {
    public int id;
    public String name;
    public String specification;
    public String manufacturerName;
    public String picture;
    public double sellingPrice;
    public double discountPrice2;
    public double subtotal2;
    public double quantity;
    public double deliveryQuantity;
    /**
     * goodsLabel holds plain label strings, while goodsLabels holds typed labels; the two lists
     * are filled and read independently.
     */
    public List<String> goodsLabel;
    public List<GoodsLabelsBean> goodsLabels;
    public List<GiveView> giveaways;
    public int orderType;

    public int getId() {
        return id;
    }

    public String getPicture() {
        return picture;
    }

    public double getSellingPrice() {
        return sellingPrice;
    }

    public double getDiscountPrice2() {
        return discountPrice2;
    }

    public double getSubtotal2() {
        return subtotal2;
    }

    public double getQuantity() {
        return quantity;
    }

    public double getDeliveryQuantity() {
        return deliveryQuantity;
    }

    public List<String> getGoodsLabel() {
        return goodsLabel;
    }

    public List<GoodsLabelsBean> getGoodsLabels() {
        return goodsLabels;
    }

    public List<GiveView> getGiveaways() {
        return giveaways;
    }

    public int getOrderType() {
        return orderType;
    }

    /**
     * The only setter in the class, so orderType can be changed after the record is built, unlike
     * the fields that only have getters.
     */
    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    /** A label of the goods. */
    public static class GoodsLabelsBean implements Serializable {
        public int type;

        public int getType() {
            return type;
        }
    }

    /** A gift given with the goods. */
    public static class GiveView implements Serializable {
        public String giftName;
        /**
         * A whole count, unlike the goods' own quantity and deliveryQuantity, which are doubles.
         */
        public int giftNumber;
        public double giftPrice;

        public String getGiftName() {
            return giftName;
        }

        public int getGiftNumber() {
            return giftNumber;
        }

        public double getGiftPrice() {
            return giftPrice;
        }
    }
}
