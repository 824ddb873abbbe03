package com.fendenix.yaohs.bean.home_bean.zone;

import java.io.Serializable;

/**
 * A session of the group-buy zone: its time, status and search.
 */
public class ZPtTopListBean implements Serializable {
    public int id;
    public String title;
    public String keyword;
    public String start_time;
    public String end_time;
    /**
     * status and isAct are int codes as sent; isClick is the selected flag.
     */
    public int status;
    public int isAct;
    public boolean isClick;
}
