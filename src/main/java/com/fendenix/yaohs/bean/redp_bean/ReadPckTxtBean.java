/*
 * Plain data holder pairing an id with one text value.
 */
package com.fendenix.yaohs.bean.redp_bean;

public class ReadPckTxtBean {

    public int id;

    public String value;
}
