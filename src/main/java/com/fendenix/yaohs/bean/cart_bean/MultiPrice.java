package com.fendenix.yaohs.bean.cart_bean;

import java.io.Serializable;

/**
 * A special price a cart goods gets for a number bought.
 */
public class MultiPrice implements Serializable {
    public String title;
    /**
     * price and number are text as sent, so convert them before any arithmetic.
     */
    public String price;
    public String number;

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getNumber() {
        return number;
    }
}
