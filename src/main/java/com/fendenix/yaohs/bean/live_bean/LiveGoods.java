/*
 * Extends Goods with the per-room fields a live product list needs, each reached through a plain
 * getter and setter. It keeps its own private goods_id and overrides getGoods_id, so a caller
 * holding a Goods reference gets this class's value.
 */
package com.fendenix.yaohs.bean.live_bean;

import com.fendenix.yaohs.bean.goods.Goods;

import java.io.Serializable;

public class LiveGoods extends Goods implements Serializable{

    /**
     * Only a sort key; nothing in this class sorts, so callers must order by it themselves.
     */
    private int sequence;//数字大的排在前面
    private int goods_id;//":"80",
    /**
     * Kept as a string, so any price arithmetic needs parsing first.
     */
    private String price;//":"0.01",
    /**
     * Any int is accepted; nothing here checks that the code lies in the listed 0 to 5 range.
     */
    private int cartBasketStatus;//":1,//购物车和小黄篮标志位 ,0：可加入购物车和购物篮，1：加入购物篮-未加入，2：加入购物车-未加入，3：加入购物车和购物篮-都未加入，4：未加入，不能操作,5,声明库存不足-自定义
    private int is_top;//":1,//是否主打商品，1：主打商品，0：不是主打商品
    private String thumbnail;
    private boolean show_limit_number_message;//":false,
    private int liveRoomId;//":181,
    private String expirationTime;


    public int getCartBasketStatus() {
        return cartBasketStatus;
    }

    public String getExpirationTime() {
        return expirationTime;
    }

    /**
     * Reads this class's goods_id, which setGoods_id fills; any goods id held by the parent is not
     * consulted.
     */
    @Override
    public int getGoods_id() {
        return goods_id;
    }

    public int getIs_top() {
        return is_top;
    }

    public int getLiveRoomId() {
        return liveRoomId;
    }

    public String getPrice() {
        return price;
    }

    public int getSequence() {
        return sequence;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public boolean isShow_limit_number_message() {
        return show_limit_number_message;
    }

    public void setCartBasketStatus(int cartBasketStatus) {
        this.cartBasketStatus = cartBasketStatus;
    }

    public void setExpirationTime(String expirationTime) {
        this.expirationTime = expirationTime;
    }

    /**
     * Writes only this class's field, the one the overriding getter reads.
     */
    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    public void setLiveRoomId(int liveRoomId) {
        this.liveRoomId = liveRoomId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setShow_limit_number_message(boolean show_limit_number_message) {
        this.show_limit_number_message = show_limit_number_message;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
