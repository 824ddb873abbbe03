package com.fendenix.yaohs.bean.mod_bean;

/**
 * @描述 加盟top
 */
public class JoinBean {
}
