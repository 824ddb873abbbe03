/*
 * Titled activity block whose start, end and current times are Strings, plus a backdrop image, a
 * backdrop color and a HomeXGoods list.
 */
package com.fendenix.yaohs.bean.home_bean;

import java.util.List;

public class HomeXActTitle {

    public String img;
    public String url;
    public String title;
    public int target_type;
    public String startTime;
    public String endTime;
    public String now;
    public String img_backdrop;
    public String color_backdrop;
    public List<HomeXGoods> list;
}
