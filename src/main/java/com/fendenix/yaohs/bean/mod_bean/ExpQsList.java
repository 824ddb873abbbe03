/*
 * A single delivery log entry, holding its time and message text.
 */
package com.fendenix.yaohs.bean.mod_bean;

public class ExpQsList {
    public String time, message;
}
