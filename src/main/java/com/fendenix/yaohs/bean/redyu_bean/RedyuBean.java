/*
 * Plain serializable data holder for one award in a draw: image, name, status, sort order, type,
 * number and award value.
 */
package com.fendenix.yaohs.bean.redyu_bean;

import java.io.Serializable;

public class RedyuBean implements Serializable
{

    public int id;

    public String img;

    public String name;

    public int draw_id;

    public int status;

    public String create_time;

    public int sort;

    public String update_time;

    public int type;
    public int number;
    public int award;

}
