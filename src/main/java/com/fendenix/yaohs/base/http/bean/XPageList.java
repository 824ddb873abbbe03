/*
 * Paged list of T items that also carries display fields alongside the page counters.
 */
package com.fendenix.yaohs.base.http.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 分页列表
 */
public class XPageList<T> implements Serializable {
    public int pageNumber;
    public int pageSize;
    public int totalPage;
    public int totalRecords;

    /**
     * A second set of paging counters in snake_case, kept next to the camelCase set above.
     */
    public int total;
    public int per_page;
    public int current_page;
    public int last_page;

    public List<T> list;

    /**
     * Display settings that travel with the list: background, banner, colour, name and type.
     */
    public String appBackGround;
    public String appBanner;
    public String appColor;
    public String name;
    public int type;
}
