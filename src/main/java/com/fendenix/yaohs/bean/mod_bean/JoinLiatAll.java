/*
 * Groups a title, an int image value and a list of HomeUnit entries.
 */
package com.fendenix.yaohs.bean.mod_bean;

import com.fendenix.yaohs.bean.common.HomeUnit;

import java.util.List;

public class JoinLiatAll {
    public String name;//左标题
    public int img;//图片
    public List<HomeUnit> unitAllList;//all

    /**
     * Sets only the list; name stays null and img stays 0.
     */
    public JoinLiatAll(List<HomeUnit> unitAllList) {
        this.unitAllList = unitAllList;
    }
}
