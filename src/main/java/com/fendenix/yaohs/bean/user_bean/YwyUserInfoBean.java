/*
 * Plain serializable data holder for a person's contact details, group, rank and commission
 * figures kept as strings. sign, head and code start as empty strings, and the other strings start
 * null.
 */
package com.fendenix.yaohs.bean.user_bean;

import java.io.Serializable;

public class YwyUserInfoBean implements Serializable
{
    public String user_name;
    public String sign = "";
    public String head = "";

    public String telephone;
    public String mobile;
    public String wechat;
    public String qq;
    public String rank_icon;
    public String group_name;
    public int id;
    public String code = "";
    public String rank_name;
    public int menu;
    public int role_type;
    public String total_commission;
    public String draw_commission;
    public String get_commission;
    public int is_leader;
    public int rank_id;
}
