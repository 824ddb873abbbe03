package com.fendenix.yaohs.bean.home_bean;

import com.fendenix.yaohs.bean.common.HomeItem;
import java.util.List;

/**
 * A tab of the weekly selection and its goods.
 */
public class SelectionItem {
    public String name;
    /**
     * isClick marks the chosen tab, and list holds that tab's goods.
     */
    public boolean isClick;
    public List<HomeItem> list;
}
