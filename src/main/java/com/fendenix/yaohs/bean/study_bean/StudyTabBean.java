/*
 * Plain data holder for one tab with a name, an icon and an isCheck flag.
 */
package com.fendenix.yaohs.bean.study_bean;

public class StudyTabBean
{


    public int id;

    public String name;

    public String icon;

    public boolean isCheck;

    public String create_time;

    public String update_time;
}
