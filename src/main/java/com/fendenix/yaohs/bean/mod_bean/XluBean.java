/*
 * Holds order and expected times as strings, plus the XluLineBean freight lines.
 */
package com.fendenix.yaohs.bean.mod_bean;

import java.util.List;

public class XluBean {

    public String order_time;
    public String expected_time;
    public List<XluLineBean> freight_line;


}
