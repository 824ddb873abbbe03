package com.fendenix.yaohs.bean.common;

import java.io.Serializable;

/**
 * An electronic invoice of an order.
 */
public class OrderItemFp implements Serializable {
    /**
     * The only field; Serializable lets the record be put in a Bundle or Intent extra.
     */
    public String link;

    public String getLink() {
        return link;
    }
}
