/*
 * Handles clicks on a flash-sale item on behalf of LadderFragment. Action 0 opens the goods detail
 * page for the item's id. Any other action copies the item's fields into a new Goods object and
 * shows a BuyLadderGoodsDialog on the fragment's activity.
 */
package com.fendenix.yaohs.module.columncx;

import android.view.View;

import com.fendenix.yaohs.bean.common.HomeItem;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.dialog.BuyLadderGoodsDialog;
import com.fendenix.yaohs.module.goods.GoodsDetailActivity;

import java.util.ArrayList;

public final class LadderItemClickListener implements View.OnClickListener {
    public final int action;
    public final LadderFragment owner;
    public final HomeItem item;

    /**
     * Only 0 selects the detail page; every other value takes the buy-dialog branch.
     */
    public LadderItemClickListener(LadderFragment ladderFragment, HomeItem tieredItem, int action) {
        this.action = action;
        owner = ladderFragment;
        item = tieredItem;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                GoodsDetailActivity.start(owner.getContext(), item.getId());
                return;
            default:
                try {
                    Goods goods = new Goods();
                    goods.setId(item.getId());
                    // The dialog receives a one-element image list whose thumbnail is the item's
                    // img.
                    ArrayList<Goods.Img> imgList = new ArrayList<>();
                    Goods.Img img = new Goods.Img();
                    img.setThumbnail(item.getImg());
                    imgList.add(img);
                    goods.setList(imgList);
                    goods.setManufacturerName(item.getManufacturerName());
                    goods.setSpecification(item.getSpecification());
                    goods.setCartBasketType(item.getCartBasketType());
                    goods.setSellingPrice(item.getSellingPrice());
                    // Price tiers, the minimum and maximum, quantity, piece and packages are
                    // copied unchanged from the item.
                    goods.setTieredPricingList(item.getTieredPricingList());
                    goods.setMinimum(item.getMinimum());
                    goods.setMaximum(item.getMaximum());
                    goods.setQuantity(item.getQuantity());
                    goods.setPiece(item.getPiece());
                    goods.setPackages(item.getPackages());
                    // Any exception thrown while building or showing the dialog is caught and
                    // ignored, so in that case the click has no visible effect.
                    new BuyLadderGoodsDialog(owner.getActivity(), goods).show();
                } catch (Exception e) {
                }
                return;
        }
    }
}
