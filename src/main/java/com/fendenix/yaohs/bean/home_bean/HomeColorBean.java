package com.fendenix.yaohs.bean.home_bean;

public class HomeColorBean {


    /**
     * id : 16
     * name : chinese_herb_activity
     * channel : 3
     * position : chinese_herb_product_color
     * color : #b1e7cf
     * img : cWJuB6Xxb
     */
    public int id;
    public String name;
    public int channel;
    public String position;
    /**
     * color is a hex string such as #b1e7cf and is not parsed here.
     */
    public String color;
    public String img;
}
