package com.fendenix.yaohs.bean.vip_bean;

/**
 * The user's VIP card: the current rank, the next rank and what is still to buy.
 */
public class VipBean {
    public String current_rank_name;
    /**
     * This is VipBean.RankInfo; VipInfo.RankInfo holds only icon_url.
     */
    public RankInfo current_rank_info;
    public RankInfo next_rank_info;
    public double current_amount;
    public double next_amount;

    /** A VIP rank. */
    public static class RankInfo {
        public String name;
        public String icon_url;
        public String remarks;
        public double total_amount;
    }
}
