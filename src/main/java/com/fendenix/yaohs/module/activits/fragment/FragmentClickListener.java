/*
 * One click listener whose type decides both the action and how fragment and item are cast. Type 0
 * opens detail for a ladder HomeItem, type 1 opens a tiered-price buy dialog, and any other type
 * runs the flash-sale add-to-cart flow on SeckillFragment. A mismatched pairing of type, fragment
 * and item throws ClassCastException at the casts.
 */
package com.fendenix.yaohs.module.activits.fragment;

import android.view.View;

import com.fendenix.yaohs.base.BaseListXFragment;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.bean.common.HomeItem;
import com.fendenix.yaohs.bean.common.SeckillItem;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.dialog.BuyLadderGoodsDialog;
import com.fendenix.yaohs.module.goods.GoodsDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;

import toast.ToastUtils;

public final class FragmentClickListener implements View.OnClickListener {
    public final int type;
    public final BaseListXFragment fragment;
    public final Object item;

    public FragmentClickListener(BaseListXFragment fragment, Object item, int type) {
        this.type = type;
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                ActivitsLadderFragment activitsLadderFragment = (ActivitsLadderFragment) this.fragment;
                HomeItem homeItem = (HomeItem) this.item;
                GoodsDetailActivity.start(activitsLadderFragment.getContext(), homeItem.getId());
                break;
            case 1:
                ActivitsLadderFragment activitsLadderFragment2 = (ActivitsLadderFragment) this.fragment;
                // The dialog takes a Goods, so the fields it needs are copied from the HomeItem;
                // the single image becomes a one-element list holding only its thumbnail.
                Goods goods = new Goods();
                HomeItem homeItem2 = (HomeItem) this.item;
                goods.setId(homeItem2.getId());
                ArrayList<Goods.Img> list = new ArrayList<>();
                Goods.Img img = new Goods.Img();
                img.setThumbnail(homeItem2.getImg());
                list.add(img);
                goods.setList(list);
                goods.setManufacturerName(homeItem2.getManufacturerName());
                goods.setSpecification(homeItem2.getSpecification());
                goods.setCartBasketType(homeItem2.getCartBasketType());
                goods.setSellingPrice(homeItem2.getSellingPrice());
                goods.setTieredPricingList(homeItem2.getTieredPricingList());
                goods.setMinimum(homeItem2.getMinimum());
                goods.setMaximum(homeItem2.getMaximum());
                goods.setQuantity(homeItem2.getQuantity());
                goods.setPiece(homeItem2.getPiece());
                goods.setPackages(homeItem2.getPackages());
                new BuyLadderGoodsDialog(activitsLadderFragment2.getActivity(), goods).show();
                break;
            default:
                SeckillFragment seckillFragment = (SeckillFragment) this.fragment;
                SeckillItem.Goods goods2 = (SeckillItem.Goods) this.item;
                // Basket status 1 means already bought and 0 means not yet tried; any other value,
                // including 2 set below while a request is pending, counts as in progress.
                if (goods2.getCartBasketStatus() == 1) {
                    seckillFragment.getContext();
                    ToastUtils.showToast("已抢购");
                } else if (goods2.getCartBasketStatus() == 0) {
                    // Debounce: with a clickTime of 1000 and a server time of 1400, the difference
                    // 400 is under 600, so the tap only shows the in-progress toast.
                    if (seckillFragment.currentServerTime() - goods2.getClickTime() < 600) {
                        seckillFragment.getContext();
                        ToastUtils.showToast("抢购中...");
                    } else if (goods2.getLegalityStatus() == 1) {
                        // Stamping the click time and setting status 2 before the request, then
                        // redrawing, makes repeated taps fall into the in-progress branches.
                        goods2.setClickTime(seckillFragment.currentServerTime());
                        goods2.setCartBasketStatus(2);
                        seckillFragment.adapter.notifyDataSetChanged();
                        HashMap hashMap = new HashMap();
                        hashMap.put("goods_id", goods2.getGoodsId());
                        // The requested quantity is the item's maximum.
                        hashMap.put("quantity", goods2.getMaximum());
                        hashMap.put("flash_sale_info_id", goods2.getFlashSaleInfoId());
                        // The goods object goes to the callback so it can update this row's state
                        // when the response arrives.
                        OKHttp.post(JSONTools.toJSON(hashMap), "https://shop.example/api/promotion/flashSale/addFlashSaleBasket",
                                new SeckillAddCartCallback(seckillFragment, seckillFragment.getContext(), goods2));
                    } else if (goods2.getLegalityStatus() == 2) {
                        seckillFragment.getContext();
                        ToastUtils.showToast("仅限终端");
                    } else if (goods2.getLegalityStatus() == 3) {
                        seckillFragment.getContext();
                        ToastUtils.showToast("资质失效");
                    } else if (goods2.getLegalityStatus() == 4) {
                        seckillFragment.getContext();
                        ToastUtils.showToast("限购");
                    } else {
                        seckillFragment.getContext();
                        ToastUtils.showToast("无资质");
                    }
                } else {
                    seckillFragment.getContext();
                    ToastUtils.showToast("抢购中...");
                }
                break;
        }
    }
}
