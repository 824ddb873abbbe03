/*
 * Order-level tracking data: payment and status codes, the order number and ExpQsItem deliveries.
 */
package com.fendenix.yaohs.bean.mod_bean;

import java.util.List;

public class ExpQsInfo {
    public int payment, status;
    public String order_number;
    public List<ExpQsItem> delivery;

}
