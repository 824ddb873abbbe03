/*
 * Carries one purchase request: goods, room, buy-now flag and quantity.
 */
package com.fendenix.yaohs.bean.live_bean;

import java.io.Serializable;

public class VGoodsQuant implements Serializable {

    public int buy;// 0不是立即购买，1立即购买
    public int goodsId;// 商品id
    public int liveRoomId;// 直播间id
    public double quantity;// 购买数量，整数个个数或浮点数的千克数
}
