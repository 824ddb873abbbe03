package com.gardevan.live.bean;

import java.io.Serializable;

/**
 * Custom group message of the older live room: businessID names the kind (e.g. "TUIBarrage" for
 * a danmaku) and data carries its body (MsgData, RedData, RedYuData, QgData, GoodsData, OnLine,
 * LanguageData).
 */
public class IMMsgBean<T> implements Serializable {
    public String businessID;
    /**
     * Its type follows from businessID, so each kind of message is read with its own bean type.
     */
    public T data;
}
