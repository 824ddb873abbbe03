package com.fendenix.yaohs.main.page_min.msg;

import java.io.Serializable;

/**
 * One message kind in the unread summary (system, proposal or feedback): its unread count and
 * the title of its latest message.
 */
public class MsgSummary implements Serializable {
    /**
     * Both fields keep their defaults, 0 and null, until set.
     */
    private int number;
    private String title;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
