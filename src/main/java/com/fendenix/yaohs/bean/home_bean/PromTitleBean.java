package com.fendenix.yaohs.bean.home_bean;

import java.io.Serializable;

/**
 * A tab of the promotion page.
 */
public class PromTitleBean implements Serializable {
    public String name;
    /**
     * isCheck is the tab's selected flag; the label ids are kept as sent.
     */
    public boolean isCheck;
    public int label;
    public int newCategoryLabelId;
}
