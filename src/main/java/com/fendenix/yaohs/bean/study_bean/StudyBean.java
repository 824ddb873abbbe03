/*
 * Plain serializable data holder for one news item: category, name, cover image, start and end
 * times, status, sort order and type.
 */
package com.fendenix.yaohs.bean.study_bean;

import java.io.Serializable;

//新闻资讯
public class StudyBean implements Serializable {

    public int id;

    public int category_id;

    public String category_name;

    public String name;

    public String cover;

    public String start_time;

    public String end_time;

    public int status;

    public int sort;

    public int type;

    public String create_time;

    public String update_time;
}
