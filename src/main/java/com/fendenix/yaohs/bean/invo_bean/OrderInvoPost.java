/*
 * Wraps a list of order id strings in one request object.
 */
package com.fendenix.yaohs.bean.invo_bean;

import java.util.List;

public class OrderInvoPost {

    public List<String> order_ids;
}
