/*
 * Response wrapper holding a list of ExpBean records, a message and an integer success code. The
 * fields are private and are reached only through the plain getters and setters below.
 */
package com.fendenix.yaohs.bean.mod_bean;

import java.util.List;

public class ExpRoot {
    private List<ExpBean> data;
    private String msg;
    private int successful;

    public List<ExpBean> getData() {
        return data;
    }

    public void setData(List<ExpBean> data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getSuccessful() {
        return successful;
    }

    public void setSuccessful(int successful) {
        this.successful = successful;
    }
}
