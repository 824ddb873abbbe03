/*
 * Serializable queue notice with creator and updater ids and names, a title and content. Every
 * timestamp is a String, and is_open is an int flag.
 */
package com.fendenix.yaohs.bean.home_bean;

import java.io.Serializable;

// 排队首页的队
public class HomeQuee implements Serializable {
    public String creator_name;
    public String updater_name;
    public int id;
    public String title;
    public int creator_id;
    public String updated_at;
    public int updater_id;
    public String content;
    public String created_at;
    public int is_open;
    public String publish_time;
}
