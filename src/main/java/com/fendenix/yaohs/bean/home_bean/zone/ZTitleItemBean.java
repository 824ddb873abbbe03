package com.fendenix.yaohs.bean.home_bean.zone;

/**
 * A sub-tab of a zone page.
 */
public class ZTitleItemBean {
    public int id;
    public String name;
    public String url;
    /**
     * tag_id and url identify the sub-tab's content; isCheck is its selected flag.
     */
    public int tag_id;
    public boolean isCheck;
}
