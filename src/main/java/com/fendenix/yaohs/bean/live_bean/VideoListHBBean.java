/*
 * Holds one list entry tying a record id to a room id, with anchor, creation time, duration text,
 * title, url, cover and avatar.
 */
package com.fendenix.yaohs.bean.live_bean;

import java.io.Serializable;

public class VideoListHBBean implements Serializable {

    public int id;//": 2,
    public int room_id;//": 5,
    public String anchor_name;
    public String create_time;
    public String duration;//":" 00:00:05",
    public String title;//":" fsd",
    public String url;
    public String cover;//": null,
    public String avatar;
}
