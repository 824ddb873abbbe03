package com.fendenix.yaohs.bean.ywy;

/**
 * A region choice of the console filter.
 */
public class ConStateBean {
    public String txt;
    /**
     * isCheck is local state, false until this region is picked.
     */
    public boolean isCheck;
}
