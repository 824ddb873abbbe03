package com.fendenix.yaohs.bean.live_bean;

import android.text.TextUtils;

import com.gardevan.live.bean.LivePrize;

import java.io.Serializable;

/**
 * Detail of a live room, including stream addresses and the IM group and credentials needed to
 * join its chat.
 */
public class Video06DelBean implements Serializable {

    public String uid;// 主播用户账号名
    public String avatar;// 主播头像
    public String anchor_name;// 主播用户昵称
    public int anchor_id;// 主播id
    /**
     * Delay to wait before querying again when the room has not started; time carries the same
     * meaning.
     */
    public int sleep_time;// 直播间状态个数只接口查询完房间未开播直播间延迟时长
    public  int time;//同sleep_time
    public  int id;//:8"
    public String title;//":"商品标题"
    public LiveUrl url;
    public String now_time;//":"nowtime"
    public String delay_time;//":"延时秒数"
    public String cover;//图片"
    public String preset_start_time;//":预计直播时间
    public int status;//:1,//直播状态 0禁播 1正常
    public int is_live;//:1,//0未开播 1直播中
    /**
     * Counts arrive as strings, so parse before doing arithmetic.
     */
    public String online;//:35,当前在线观看人数
    public String real_online;//: 50, 累计观看人数，最高同时在线人数
    public String im_appid;//IMappid
    public String im_group; //IM群组id
    public ImAuthContxt im_auth;
    public String im_sig;//: IM鉴权签名（room_code相关）
    public String room_cover;//房间封面（方单多）
    public LivePrize activity_list;

    // 为空时返回空串
    public String getUid() {
        // Empty and null both become "", so callers can concatenate or compare without a null
        // check.
        if (TextUtils.isEmpty(uid)) {
            return "";
        }
        return uid;
    }
}
