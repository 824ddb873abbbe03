/*
 * One delivery: its ExpQsTitle header, its ExpQsList log entries and an isClick flag.
 */
package com.fendenix.yaohs.bean.mod_bean;

import java.util.List;

public class ExpQsItem {
    public ExpQsTitle info;
    public List<ExpQsList> log;
    public boolean isClick;

}
