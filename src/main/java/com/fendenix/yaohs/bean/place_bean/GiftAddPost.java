/*
 * Pairs an id with a select_number; the no-argument constructor leaves both at zero.
 */
package com.fendenix.yaohs.bean.place_bean;

public class GiftAddPost {
    public int id,select_number;

    public GiftAddPost() {
    }

    public GiftAddPost(int id, int select_number) {
        this.id = id;
        this.select_number = select_number;
    }
}
