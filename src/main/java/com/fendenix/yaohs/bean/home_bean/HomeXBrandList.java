/*
 * Titled block holding activity titles and a separate Brand list.
 */
package com.fendenix.yaohs.bean.home_bean;

import java.util.List;

public class HomeXBrandList {

    public String title;
    public String img_backdrop;
    public String color_backdrop;
    public List<HomeXActTitle> list;
    public List<Brand> brand;
}
