/*
 * Plain serializable data holder for a user's balance, points, coupons and packet values as
 * strings, plus a CreditBean in the field spelled cerdit.
 */
package com.fendenix.yaohs.bean.user_bean;

import java.io.Serializable;

public class AssetsBean implements Serializable {
    public String balance;
    public String point;
    public String coupon;
    public String red_packet;
    public String hongbao;
    public int id;
    public String create_time;
    public String update_time;
    public CreditBean cerdit;
}
