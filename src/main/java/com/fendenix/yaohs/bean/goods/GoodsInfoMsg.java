package com.fendenix.yaohs.bean.goods;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An activity note of a goods: its label, text and colour.
 */
public class GoodsInfoMsg implements Serializable {
    /**
     * The field names keep the server's spelling.
     */
    public String lable;
    public String detail;
    public String bg_color;

    /** The label as the tab list GoodsTabsView.addTabs takes: one entry, or none when unset. */
    public List<String> getLable() {
        // A new list on every call, so changes to it never reach lable.
        List<String> labels = new ArrayList<>();
        // Null and an empty label both give an empty list.
        if (lable != null && !lable.isEmpty()) labels.add(lable);
        return labels;
    }
}
