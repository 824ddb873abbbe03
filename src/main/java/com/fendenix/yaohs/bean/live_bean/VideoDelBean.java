/*
 * Holds one live room's details: anchor info, status flags, IM group credentials and playback
 * addresses in a nested LiveUrl.
 */
package com.fendenix.yaohs.bean.live_bean;

import java.io.Serializable;

public class VideoDelBean implements Serializable {

    public int id;//":194,
    /**
     * uid and im_appid are ints here, while Video06DelBean keeps both as strings.
     */
    public int uid;
    public String avatar;
    public String anchor_name;//":"好用哭了",
    public int anchor_id;
    public String title;//":"好用哭了",
    public String cover;
    public int status;
    public int is_live;//"0",//是否直播中 0不是直播中1直播中
    public String online;//":"132",//当前在线观看人数
    public String preset_start_time;//:预见开播时间
    public int im_appid;//":85
    public String im_group;//IM群组id
    public ImAuthContxt im_auth;
    public String im_sig;//IM鉴权签名（room_code相关）
    public String room_cover;
    public LiveUrl url;

}
