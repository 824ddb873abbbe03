package com.gardevan.live.bean;

import java.io.Serializable;

/**
 * Sender of a chat line; userID "live_admin" marks the room admin.
 */
public class MsgInfo implements Serializable {
    public String nickName;
    public String userID;
    public String avatarUrl;
}
