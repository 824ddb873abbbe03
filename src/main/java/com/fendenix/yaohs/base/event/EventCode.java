/*
 * Integer action codes of the kind MyEvent.sendEvent takes, compared by value.
 */
package com.fendenix.yaohs.base.event;

/**
 * 消息通知类型
 */
public class EventCode {
    public final static int CODE_CART = 1;
    public final static int CODE_MSG = 2;
    public final static int CODE_HOME_SECKILL = 3;
    public final static int CODE_WX_BIND = 4;


    public final static int UP_HOME = 5;


    public final static int UPUSER_OK = 17;

    public final static int CHECK_USER = 32;
    public final static int PUB_HTTP_MSG = 18;
    public final static int PUB_HTTP_END = 19;
    public final static int PUB_HTTP_IMGS = 20;
    public final static int PUB_HTTP_IMGSP = 21;
    public final static int PUB_HTTP_GOODSLIST = 22;
    public final static int PUB_HTTP_GOODSERROR = 23;
    public final static int HTTP_OK = 24;
    public final static int HTTP_FINISH = 25;
    public final static int PUB_HTTP_ERROR = 32;

    /**
     * Popup answer codes and the list codes, which continue on from CallCode's 12121.
     */
    public final static int POP_START_NO = 111;
    public final static int POP_START_YES = 222;
    public final static int POP_BLIST = 12122;
    public final static int POP_BLIST_CLEAR = 12123;

    /**
     * Large distinct values for cart-count and main bottom-bar actions.
     */
    public final static int GET_CARTNUM = 332133;

    public final static int MAIN_BT_HOME = 333333;
    public final static int MAIN_BT_VIS = 333334;





}
