package com.gardevan.live.bean;

import java.io.Serializable;

/**
 * Goods put up in the room: status 1 shows the card; goods.goodsNum is the room's goods count.
 */
public class GoodsData implements Serializable {
    public int status;
    public Goods goods;

    public static class Goods implements Serializable {
        public int id;
        public int goodsId;
        public double quantity;
        public String name;
        public String manufacturerName;
        public String specification;
        public String price;
        public String thumbnail;
        /**
         * This is the count for the whole room, not a figure for this one item.
         */
        public int goodsNum;
    }
}
