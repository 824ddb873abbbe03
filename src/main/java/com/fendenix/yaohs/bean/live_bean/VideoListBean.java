package com.fendenix.yaohs.bean.live_bean;

import java.io.Serializable;

/**
 * id is a String here, unlike the int id in the other list beans.
 */
public class VideoListBean implements Serializable {

    public String id;//":"直播id",
    public String anchor_name;//":"主播",
    public String title;//":"商品标题",
    public String cover;//":"图片",
    public String avatar;
    public String preset_start_time;//":"预计直播时间",
    /**
     * Compare with 1 for live; any other value means not live.
     */
    public int is_live;//":"0",//是否直播中 1直播中 0不是直播中
    public String online;//":"132",当前在线观看人数

}
