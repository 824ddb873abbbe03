/*
 * Plain serializable data holder for a course entry with lecturer details, video, cover and avatar
 * images, status and sort order.
 */
package com.fendenix.yaohs.bean.study_bean;

import java.io.Serializable;

public class StudyPayBean implements Serializable {


    public int id;

    public int course_id;

    public String name;

    public String description;

    public String lecturer;

    public String lecturer_description;

    public String video;

    public String cover;

    public String avatar;

    public int status;

    public int sort;

    public String create_time;

    public String update_time;
}
