package com.fendenix.yaohs.bean.live_bean;

/**
 * One chat or notice message in the live room.
 */
public class XMsgBean {
    public String id;// 消息id
    public String business_name;// 商铺名称
    /**
     * Show this instead of business_name only when name_hide_flag is 1.
     */
    public String business_name_hide;// 隐藏商家名称，需要判断name_hide_flag
    public int name_hide_flag;// 商家名称名称隐藏 1隐藏 0不隐藏
    public String user_sn;//用户SN号
    public String name;//用户姓名 （0游客）
    /**
     * A value of "0" marks a message that is not a goods notice.
     */
    public String goods_name;//商品名称 （0表示非商品通知）
    public String content;// 消息或聊天内容
    public int owner;
    public int type;//1评论 2动态 3商品管理

}
