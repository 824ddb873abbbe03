/*
 * Wraps a single price string, with an empty constructor as well.
 */
package com.fendenix.yaohs.bean.rec_bean;

public class RecPriceBean
{
    public String price;

    public RecPriceBean(String price) {
        this.price = price;
    }

    public RecPriceBean() {

    }
}
