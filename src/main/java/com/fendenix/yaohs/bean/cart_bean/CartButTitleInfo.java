/*
 * Holds a title, an int type and an isChack flag; the no-arg constructor leaves title null, type 0
 * and the flag false.
 */
package com.fendenix.yaohs.bean.cart_bean;

public class CartButTitleInfo {
    public String title;
    public int type;
    public boolean isChack;

    public CartButTitleInfo(String title, int type) {
        this.title = title;
        this.type = type;
    }

    public CartButTitleInfo(){

    }
}
