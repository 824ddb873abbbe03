/*
 * Pairs two MqrqussList entries, mqr1 and mqr2, each null until assigned.
 */
package com.fendenix.yaohs.bean.home_bean;

public class MqrqussListX {

    public MqrqussList mqr1;
    public MqrqussList mqr2;
}
