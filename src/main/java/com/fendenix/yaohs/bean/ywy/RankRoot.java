package com.fendenix.yaohs.bean.ywy;

import java.util.List;

/**
 * A ranking and the user's own figures.
 */
public class RankRoot {
    public String total_sales;
    public String total_commission;
    public List<RankBean> list;
}
