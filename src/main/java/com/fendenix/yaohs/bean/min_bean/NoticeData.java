/*
 * Holds one notice as public fields, with getters for a subset of them and a setter only for read;
 * it is Serializable, and every field is a primitive or a String.
 */
package com.fendenix.yaohs.bean.min_bean;

import java.io.Serializable;

/**
 * 小药通知
 * */
public class NoticeData implements Serializable {

    public String activityStatus;
    public String content;
    public String creatTime;
    public int displayLabel;
    public String endTime;
    public int id;
    public String picture;
    public int read;
    public int readType;
    public String startTime;
    public int targetType;
    public String title;
    public int type;
    public String url;

    public String getContent() {
        return content;
    }

    public String getCreatTime() {
        return creatTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getId() {
        return id;
    }

    public String getPicture() {
        return picture;
    }

    public int getRead() {
        return read;
    }

    /**
     * The only setter, so read is the one field changed through an accessor; the others, being
     * public, can still be assigned directly.
     */
    public void setRead(int read) {
        this.read = read;
    }

    public int getReadType() {
        return readType;
    }

    public String getTitle() {
        return title;
    }
}
