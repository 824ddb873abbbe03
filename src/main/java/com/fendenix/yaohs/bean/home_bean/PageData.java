/*
 * Generic page wrapper with page number, page size, total records and total pages, and the page
 * content typed as T.
 */
package com.fendenix.yaohs.bean.home_bean;

public class PageData<T> {

    /*"pageNumber": 1,
            "pageSize": 1,*/
    public int pageNumber;
    public int pageSize;

    public int totalRecords;
    public int totalPage;
    public T data;
}
