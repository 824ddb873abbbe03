package com.fendenix.yaohs.bean.min_bean;

import java.io.Serializable;
import java.util.List;

/**
 * Feedback record; Serializable so it can be passed between screens.
 */
public class FeedbackBean implements Serializable {

    public String content;
    public String createTime;
    public  int id;
    public String mobile;
    public String reply;
    public String replyTime;
    public int read;
    /**
     * Feedback type is a raw int; no mapping to names exists in this class.
     */
    public int type;
    public List<ImageItem> picture;
}
