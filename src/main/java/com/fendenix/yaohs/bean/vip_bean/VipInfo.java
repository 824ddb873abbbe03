/*
 * Holds the user's VIP state: the flag, name, text, rank, money totals and end time.
 */
package com.fendenix.yaohs.bean.vip_bean;

/**
 * The user's VIP state.
 */
public class VipInfo {
    public boolean is_vip;
    public String user_name;
    public String text;
    public String current_rank_name;
    /**
     * Starts as an empty RankInfo, so current_rank_info.icon_url can be read without a null check
     * unless it is replaced by null.
     */
    public RankInfo current_rank_info = new RankInfo();
    public double order_money;
    public double member_money;
    public double buy_member_money;
    public String effective_end_time;

    /** A VIP rank. */
    public static class RankInfo {
        public String icon_url;
    }
}
