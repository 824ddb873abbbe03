/*
 * Serializable int triple whose constructor takes id, gift_id, num in that order, not in the field
 * order.
 */
package com.fendenix.yaohs.bean.place_bean;

import java.io.Serializable;

public class GiftPost implements Serializable {
    public int id, num,gift_id;

    public GiftPost() {
    }

    public GiftPost(int id, int gift_id, int num) {
        this.id = id;
        this.num = num;
        this.gift_id = gift_id;
    }
}
