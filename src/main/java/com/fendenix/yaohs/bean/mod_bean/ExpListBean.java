/*
 * One serializable tracking step, holding date, time and explanation text.
 */
package com.fendenix.yaohs.bean.mod_bean;

import java.io.Serializable;

public class ExpListBean implements Serializable {
    public String date, time, explain;
}
