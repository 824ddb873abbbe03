/*
 * Groups a point value and an image with lists of rule texts and packets.
 */
package com.fendenix.yaohs.bean.redp_bean;

import java.util.List;

public class ReadRoot {

    public String point;

    public String image;

    public List<ReadPckTxtBean> rule;

    public List<ReadPckBean> packet;
}
