package com.fendenix.yaohs.bean.live_bean;

import java.io.Serializable;

/**
 * One row of the live list; counts are strings and is_live is an int flag.
 */
public class Video06ListBean implements Serializable {

    public int id;//":"直播id",
    public String anchor_name;//":"主播",
    public String title;//":"商品标题",
    public String cover;//":"图片",
    public String avatar;//":"http://vignette01.wikia.nocookie.net/memoryalpha/images/0/0d/Wesleyavatar.jpg/revision/latest",
    public String preset_start_time;//":"预计直播时间",
    public int is_live;//":"0",//是否直播中 1直播中 0不是直播中
    public String online;//":"132",当前在线观看人数
    /**
     * statusTag is free text for display, separate from the numeric is_live flag.
     */
    public String statusTag;//状态标签
    public String real_online;//":50, 累计观看人数，最高同时在线人数
    public String url;
}
