/*
 * Pairs a group id with its list of OrderItem rows; both are plain fields with no checks, so
 * orders stays null until set.
 */
package com.fendenix.yaohs.bean.common;

import java.util.List;

public class OrderGroup {

    private String groupId;
    private List<OrderItem> orders;

    public String getGroupId() {
        return groupId;
    }

    public List<OrderItem> getOrders() {
        return orders;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setOrders(List<OrderItem> orders) {
        this.orders = orders;
    }


}
