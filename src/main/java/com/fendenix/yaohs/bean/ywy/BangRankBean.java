package com.fendenix.yaohs.bean.ywy;

/**
 * A salesman's rank card: name, avatar, rank icon and where he belongs.
 */
public class BangRankBean {
    public String name;
    public String head;
    public String icon_url;
    public String rank;
    public String from;
    public String sign;
}
