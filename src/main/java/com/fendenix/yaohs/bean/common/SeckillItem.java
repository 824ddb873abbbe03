package com.fendenix.yaohs.bean.common;

import java.util.List;

/**
 * A seckill session: its time, status (0 coming, 1 on, 2 over), the server time and its goods by
 * type.
 */
public class SeckillItem {
    public String time;
    public String startTime;
    public String endTime;
    /**
     * The server's time as a long, so a countdown can run against it rather than the device clock.
     */
    public long now;
    /**
     * 0 coming, 1 on, 2 over; the setter lets the client change the shown status after load.
     */
    public int status;
    /**
     * Goods are grouped by type, and each TypeItem wraps its list in a Result.
     */
    public List<TypeItem> typeList;

    public String getTime() {
        return time;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public long getNow() {
        return now;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<TypeItem> getTypeList() {
        return typeList;
    }

    /** A goods type of the session and its goods. */
    public static class TypeItem {
        public int type;
        /**
         * result and its goodsList stay null when the answer does not send them.
         */
        public Result result;

        public int getType() {
            return type;
        }

        public Result getResult() {
            return result;
        }
    }

    /** The goods of a type. */
    public static class Result {
        public List<Goods> goodsList;

        public List<Goods> getGoodsList() {
            return goodsList;
        }
    }

    /**
     * A goods of the session: the add-to-cart state (0 none, 1 adding, 2 added), when it was last
     * tapped, and whether it may be bought (legalityStatus).
     */
    public static class Goods {
        public int goodsId;
        public int flashSaleInfoId;
        public double maximum;
        /**
         * quantity has a setter, so the count can change in place; maximum is read only.
         */
        public double quantity;
        /**
         * 0 none, 1 adding, 2 added; the setter is the only way the state moves.
         */
        public int cartBasketStatus;
        /**
         * Time of the last tap, stored as a long.
         */
        public long clickTime;
        /**
         * legalityStatus has no setter; it stays as the server sent it.
         */
        public int legalityStatus;
        public String picture;
        public String goodsName;
        public double price;

        public int getGoodsId() {
            return goodsId;
        }

        public int getFlashSaleInfoId() {
            return flashSaleInfoId;
        }

        public double getMaximum() {
            return maximum;
        }

        public double getQuantity() {
            return quantity;
        }

        public void setQuantity(double quantity) {
            this.quantity = quantity;
        }

        public int getCartBasketStatus() {
            return cartBasketStatus;
        }

        public void setCartBasketStatus(int cartBasketStatus) {
            this.cartBasketStatus = cartBasketStatus;
        }

        public long getClickTime() {
            return clickTime;
        }

        public void setClickTime(long clickTime) {
            this.clickTime = clickTime;
        }

        public int getLegalityStatus() {
            return legalityStatus;
        }

        public String getPicture() {
            return picture;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public double getPrice() {
            return price;
        }
    }
}
