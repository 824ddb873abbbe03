/*
 * Paging and filter parameters held in snake-case public fields.
 */
package com.fendenix.yaohs.bean.common;

public class GoodsPostBean {
    public int page;
    public int per_page;
    public String category_id;
    public String keyword;
    public String search_type;

    /**
     * Sets per_page to 30 and the strings to "", while page stays 0 until it is set.
     */
    public GoodsPostBean() {
        per_page = 30;
        category_id = "";
        keyword = "";
        search_type = "";
    }
}
