/*
 * Builds two fixed menu lists, returning a new ArrayList on every call.
 */
package com.fendenix.yaohs.bean.min_bean;

import com.fendenix.yaohs.R;

import java.util.ArrayList;
import java.util.List;

public class INIYData {

    /**
     * Two entries share id 1, the second and the fourth, so only their list position tells them
     * apart.
     */
    public static List<MenuItem> getMinyBut(){
        List<MenuItem> list=new ArrayList<>();
        list.add(new MenuItem(0, R.drawable.icon_about_ywy_menu_1,"客户销量"));
        list.add(new MenuItem(1,R.drawable.icon_about_ywy_menu_2,"商品销量"));
        list.add(new MenuItem(2,R.drawable.icon_about_ywy_menu_3,"业务员统计"));
        list.add(new MenuItem(1,R.drawable.icon_about_ywy_menu_6,"修改密码"));
        return list;
    }

    /**
     * Ids run 1 to 4 in list order, so each id equals its index plus one.
     */
    public static List<MenuItem> getMinyOrder(){
        List<MenuItem> list=new ArrayList<>();
        list.add(new MenuItem(1,R.drawable.icon_about_ywy_order_1,"待付款"));
        list.add(new MenuItem(2,R.drawable.icon_about_ywy_order_2,"待完成"));
        list.add(new MenuItem(3,R.drawable.icon_about_ywy_order_3,"已完成"));
        list.add(new MenuItem(4,R.drawable.icon_about_ywy_order_4,"全部订单"));
        return list;
    }
}
