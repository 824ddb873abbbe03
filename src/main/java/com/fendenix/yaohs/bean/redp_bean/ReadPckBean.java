/*
 * Plain data holder for one red packet: amount, start and end times, status, sort order and
 * points, with amount and times kept as strings.
 */
package com.fendenix.yaohs.bean.redp_bean;

public class ReadPckBean {

    public int id;

    public String name;

    public String amount;

    public String start_time;

    public String end_time;

    public String status;

    public String create_time;

    public int sort;

    public String del_time;

    public int points;
}
