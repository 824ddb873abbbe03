/*
 * Plain serializable data holder for one course entry with lecturer details, video, avatar, status
 * and sort order, plus an isCheck flag that starts false.
 */
package com.fendenix.yaohs.bean.study_bean;

import java.io.Serializable;

public class StudyFenjiBean implements Serializable {

    public int id;

    public int course_id;

    public String name;

    public String description;

    public boolean isCheck;
    public String lecturer;

    public String lecturer_description;

    public String video;

    public String avatar;

    public int status;

    public int sort;

    public String create_time;

    public String update_time;

}
