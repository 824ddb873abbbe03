/*
 * Holds one feedback entry with its reply, read flag, type and attached ImageItem pictures as
 * public fields, with getters for most of them; Serializable works because ImageItem is
 * Serializable too.
 */
package com.fendenix.yaohs.bean.min_bean;

import java.io.Serializable;
import java.util.List;

public class FeedbackBean implements Serializable {

    public String content;
    public String contentDetail;
    public String createTime;
    public  int id;
    public String mobile;
    public String reply;
    public String replyTime;
    public int read;
    public int type;
    public List<ImageItem> picture;

    public String getContent() {
        return content;
    }

    public String getContentDetail() {
        return contentDetail;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public List<ImageItem> getPicture() {
        return picture;
    }

    public int getRead() {
        return read;
    }

    /**
     * read is the only field with a setter; the other fields have none, though being public they
     * can still be assigned directly.
     */
    public void setRead(int read) {
        this.read = read;
    }

    public String getReply() {
        return reply;
    }

    public int getType() {
        return type;
    }
}
