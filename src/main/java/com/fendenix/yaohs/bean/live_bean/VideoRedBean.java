/*
 * Pairs a message string and an int fail_code with a RedInfo payload.
 */
package com.fendenix.yaohs.bean.live_bean;

import com.gardevan.live.bean.RedInfo;

public class VideoRedBean {

    public String msg;//": "获取成功",
    public RedInfo info;
    public int fail_code;//": 1

}
