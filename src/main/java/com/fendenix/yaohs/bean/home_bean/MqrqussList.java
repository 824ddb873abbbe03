/*
 * Holds one business name; NewHomeItem keeps a list of these in Broadcast.
 */
package com.fendenix.yaohs.bean.home_bean;

public class MqrqussList {
    public String business_name;
}
