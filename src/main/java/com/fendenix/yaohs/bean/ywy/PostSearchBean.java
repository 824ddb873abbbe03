/*
 * Holds the filter a salesman list sends: date range and month, region, name and order fields,
 * sorting and paging.
 */
package com.fendenix.yaohs.bean.ywy;

import java.io.Serializable;

/**
 * The filter a salesman list sends: dates, region, names, sorting and paging.
 */
public class PostSearchBean implements Serializable {
    public String start_time;
    public String end_time;
    public String yue_time;
    public int address_type;
    /**
     * The region fields are typed Object, so each can hold any value the caller sets.
     */
    public Object address_province;
    public Object address_city;
    public Object address_area;
    public int limit;
    public int page;
    /**
     * page_size defaults to 20, while limit and page start at 0 until set.
     */
    public int page_size = 20;
    public String edt_string;
    public String goods_name;
    public String hy_name;
    public String ywy_name;
    public String order_ddh;
    public int order_type;
    public int lable;
    public int number_sort;
    public int total_sort;
    public String sortField;
    public String sortOrder;
}
