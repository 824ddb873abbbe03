/*
 * Groups three int counters with a MinnTalrirel of bank details.
 */
package com.fendenix.yaohs.bean.min_bean;

/**
 * 首页
 * */
public class MinnData {

    public MinnTalrirel bank_info;
    public int favorites_count;
    public int normal_buy_count;
    public int view_log_count;
}
