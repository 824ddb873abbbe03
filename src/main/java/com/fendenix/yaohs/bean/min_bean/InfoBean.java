package com.fendenix.yaohs.bean.min_bean;

/**
 * 药品资料
 * */
public class InfoBean {

    /**
     * img : fdf
     * name : 啦啦啦啊
     * serial_number : 361
     */

    public String img;
    /**
     * Every field is a String, including serial_number, as the sample above shows.
     */
    public String name;
    public String serial_number;
    public String license_number;
    public String manufacturer_name;
}
