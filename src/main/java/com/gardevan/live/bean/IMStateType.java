/*
 * Integer codes shared by the live-room instant-messaging code to tag connection, login, group,
 * clear and message outcomes and the kinds of pushed message. They are compile-time constants, so
 * callers compare them with == or use them as switch labels. Some values are held by more than one
 * name, as noted below.
 */
package com.gardevan.live.bean;

public class IMStateType {
    public static final int IM_MSG_ON_SUCCESS = 1;
    public static final int IM_MSG_ON_FAIL = 2;
    public static final int IM_CONNECT_ON_SUCCESS = 3;
    public static final int IM_CONNECT_ON_FAIL = 4;
    public static final int IM_USER_UN_LOGING = 5;
    public static final int IM_LOADING = 6;
    public static final int IM_USER_UP = 7;
    /**
     * Same value as IM_USER_UP, so a switch over these codes can use only one of the two as a case
     * label.
     */
    public static final int IM_GROUP_ON_SUCCESS = 7;
    public static final int IM_GROUP_ON_FAIL = 8;
    public static final int IM_LOGIN_ON_SUCCESS = 9;
    public static final int IM_LOGIN_ON_FAIL = 16;
    public static final int IM_CLEAR_ON_SUCCESS = 17;
    public static final int IM_CLEAR_ON_FAIL = 18;
    public static final int IM_INIT_ERROR = 19;
    public static final int IM_IM_CLEAR = 20;
    public static final int IM_MSG_TEXT_SUCCESS = 21;
    public static final int IM_MSG_CUS_SUCCESS = 22;
    public static final int IM_MSG_RED_SUCCESS = 23;//红包通知
    public static final int IM_MSG_ONLINE_SUCCESS = 24;//在线
    public static final int IM_MSG_LANGUAGE_SUCCESS = 25;
    public static final int IM_MSG_RED_YU_SUCCESS = 37;
    public static final int IM_MSG_SHOPPING_SUCCESS = 32;//购买成功信息推送
    public static final int IM_MSG_SOK_SUCCESS = 33;
    public static final int IM_MSG_HOK_SUCCESS = 34;
    public static final int IM_MSG_DUAN = 35;//掉线
    /**
     * Same value, 35, as IM_MSG_DUAN above.
     */
    public static final int IM_GROUP_GETU_SUCCESS = 35;
    public static final int IM_GROUP_GETU_FAIL = 36;
    /**
     * Same value, 36, as IM_GROUP_GETU_FAIL.
     */
    public static final int IM_MSG_UPGOODS = 36;//新商品上架提示
    /**
     * Same value, 37, as IM_MSG_RED_YU_SUCCESS.
     */
    public static final int IM_MSG_LIVE_STATUS = 37;//直播间状态
    public static final int IM_MSG_GOODS_TOP = 38;//直播间商品置顶
    public static final int IM_MSG_HONGBAO = 39;//红包
    public static final int IM_MSG_PLAY_STATUS = 40;//口播状态



}
