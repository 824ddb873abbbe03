/*
 * Serializable data record for a live-room message, with public fields read and written directly
 * and no behaviour beyond getUid, which turns a null or empty uid into an empty string so callers
 * can use the result without a null check.
 */
package com.gardevan.live.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class AliMsgBean implements Serializable {



    public int id;//消息id
    public String online;
    public String real_online;
    public int msg_status;
    public String content;//聊天内容
    public int show_type;
    public int is_top;//是否置顶
    public int name_hide_flag;//是否隐藏名字
    public int status;
    public int is_live;
    public int room_id;//直播房间号
    public int goodsId;
    public String goods_name;
    public String create_time;//创建时间
    public String business_name_hide;//名称（*）
    public String business_name;//成交用户名称
    public int type;
    public int pushStatus;
    public int is_flash;//是否口播
    public String uid;
    public String user_sn;
    public int duration;//直播时长
    public int send_time_minutes;//是否立刻发送

    /**
     * TextUtils.isEmpty covers both null and "", so the result is never null.
     */
    public String getUid() {
        if (TextUtils.isEmpty(uid)) {
            return "";
        }
        return uid;
    }

}
