package com.fendenix.yaohs.bean.hunt_bean;

/**
 * A tab of the search page's ranking.
 */
public class HuntBangTitleBean {
    public String title;
    public int type;
    public boolean isChack;

    /**
     * isChack starts false; only title and type are set here.
     */
    public HuntBangTitleBean(String title, int type) {
        this.title = title;
        this.type = type;
    }
}
