/*
 * Holds one reported visit: time, client, address, coordinates as strings and the salesman's name.
 */
package com.fendenix.yaohs.bean.ywy;

/**
 * A visit a salesman reported.
 */
public class DakaHisBean {
    public String create_time;
    public String business_name;
    public String address;
    public String longX;
    public String lat;
    public String salesman_name;
}
