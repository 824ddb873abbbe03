/*
 * Cart list row for a multi-type adapter: getItemType returns the type given to the constructor,
 * and public fields carry a click flag, a BaseBean payload and CartItem entries.
 */
package com.fendenix.yaohs.bean.cart_bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class BaseCartBean implements MultiItemEntity {
    public boolean isClick;
    public int itemType;
    public BaseBean baseBean;
    public List<CartItem> cartList;

    public BaseCartBean(int itemType) {
        this.itemType = itemType;
    }
    @Override
    public int getItemType() {
        return itemType;
    }
}
