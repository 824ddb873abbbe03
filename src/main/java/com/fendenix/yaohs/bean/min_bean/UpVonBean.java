/*
 * Public fields only: record, order and user ids, an image URL, remarks and two time Strings.
 */
package com.fendenix.yaohs.bean.min_bean;

/**
 * 充值凭证信息
 * */
public class UpVonBean {

    public String create_time;
    public int id;
    public String img_url;
    public int order_id;
    public String remarks;
    public String update_time;
    public int user_id;
}
