/*
 * Holds a single message string, butMsg.
 */
package com.fendenix.yaohs.bean.mod_bean;

/**
 * @描述 底部
 */
public class JoinButBean {
    public String butMsg;
}
