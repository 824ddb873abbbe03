package com.gardevan.live.bean;

/**
 * Generic envelope for a group IM message; data carries the body, whose type is chosen by the
 * caller at parse time.
 */
public class AlIMMsgBean<T> {


    public String messageId;//消息Id
    public String groupId;//群组id
    public String level;//级别
    public int timestamp;
    public int seqnum;//消息序号
    public int repeatCount;
    public int totalMsgs;
    public int type;//消息type
    public T data;//消息body
}
