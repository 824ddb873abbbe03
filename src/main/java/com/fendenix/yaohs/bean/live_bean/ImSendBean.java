/*
 * Carries one outgoing chat message as room id, sender code, shop name and text.
 */
package com.fendenix.yaohs.bean.live_bean;

import java.io.Serializable;

public class ImSendBean implements Serializable {

    public int room_id;// 直播间id
    public String user_sn;// 用户编码
    public String business_name;// 用户商铺
    public String content;// 发送内容
}
