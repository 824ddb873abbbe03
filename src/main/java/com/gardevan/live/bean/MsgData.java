package com.gardevan.live.bean;

import java.io.Serializable;

/**
 * A chat/danmaku line: the text and its sender.
 */
public class MsgData implements Serializable {
    public String message;
    /**
     * Its userID tells an admin line from a viewer's line.
     */
    public MsgInfo extInfo;
}
