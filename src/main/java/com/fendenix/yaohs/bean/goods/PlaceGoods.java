/*
 * Holds one goods of an order being placed: its name, specification, maker, thumbnail, price,
 * typed labels and full-reduction combinations as FullListBean entries. The nested GiftGoods
 * describes a gift with its name, remark, quantity and price.
 */
package com.fendenix.yaohs.bean.goods;

import com.fendenix.yaohs.bean.home_bean.FullListBean;
import java.io.Serializable;
import java.util.List;

/**
 * A goods of an order being placed.
 */
public class PlaceGoods implements Serializable {
    public String name;
    public String specification;
    public String manufacturerName;
    public String thumbnail;
    public double price;
    public List<GoodsLabelsBean> goodsLabels;
    public List<FullListBean> full_combination;

    public String getThumbnail() {
        return thumbnail;
    }

    public double getPrice() {
        return price;
    }

    public List<GoodsLabelsBean> getGoodsLabels() {
        return goodsLabels;
    }

    public List<FullListBean> getFull_combination() {
        return full_combination;
    }

    /** A label of the goods. */
    public static class GoodsLabelsBean implements Serializable {
        /**
         * This GoodsLabelsBean is a separate type from OrderGoods.GoodsLabelsBean, though both
         * hold only an int type.
         */
        public int type;

        public int getType() {
            return type;
        }
    }

    /** A gift that comes with the goods. */
    public static class GiftGoods implements Serializable {
        public String name;
        public String remark;
        /**
         * A double, so a gift quantity can be fractional, unlike OrderGoods.GiveView's int
         * giftNumber.
         */
        public double giveawayQuantity;
        public double giftPrice;

        public String getName() {
            return name;
        }

        public String getRemark() {
            return remark;
        }

        public double getGiveawayQuantity() {
            return giveawayQuantity;
        }

        public double getGiftPrice() {
            return giftPrice;
        }
    }
}
