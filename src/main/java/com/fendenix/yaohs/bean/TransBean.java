/*
 * Plain record of public fields in which every value except id is a String, stored without parsing
 * or validation.
 */
package com.fendenix.yaohs.bean;

public class TransBean {
    public int id;
    public String number;
    public String name;
    public String type;
    public String image_url_base;
    public String image_url;
    public String tax;
    public String phone;
    public String address;
    public String open;
    public String update_time;
}
