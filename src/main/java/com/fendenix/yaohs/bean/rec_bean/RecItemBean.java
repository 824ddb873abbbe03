/*
 * Plain data holder for one prize item, with its count kept as text.
 */
package com.fendenix.yaohs.bean.rec_bean;

public class RecItemBean
{
    public int id;
    public String name;
    public String  num;
}
