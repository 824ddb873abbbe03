/*
 * Binds one Goods record to one cell of the home recommendation grid. The name, specification,
 * expiration date and manufacturer go into text views with fixed label prefixes. The image,
 * add-button and price widgets each get the Goods itself or a flag taken from it. Taps on the cell
 * layout and on the add button are reported as child clicks to whatever child-click listener the
 * owning fragment sets.
 */
package com.fendenix.yaohs.main.page_home.home.flgmt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.tools.item_goods.GoodsAddView;
import com.fendenix.yaohs.tools.item_goods.GoodsPriceView;
import com.fendenix.yaohs.tools.item_goods.GoodsStateImgView;

import java.util.ArrayList;

public final class ButNewFragmentAdapter extends BaseQuickAdapter<Goods, BaseViewHolder> {

    public ButNewFragmentAdapter(ArrayList goodsList) {
        super(R.layout.item_view_home_bt_new_rx, goodsList);
    }

    @Override
    public final void convert(BaseViewHolder helper, Goods goods) {
        // Registering both ids is what makes the adapter's item-child-click listener fire for the
        // cell body and the add button.
        helper.addOnClickListener(R.id.home_but_lyout, R.id.home_but_add);

        helper.setText(R.id.home_but_name, goods.getName());
        helper.setText(R.id.home_but_gg, "规格: " + goods.getSpecification());
        helper.setText(R.id.home_but_xq, "效期: " + goods.getExpirationDate());
        helper.setText(R.id.home_but_cj, "厂家: " + goods.getManufacturerName());


        ((GoodsStateImgView) helper.getView(R.id.home_but_img)).setData(goods);
        ((GoodsAddView) helper.getView(R.id.home_but_add)).setCartImg(goods.getQuantity() > 0);
        GoodsPriceView goodsPriceView = helper.getView(R.id.goods_price_view);
        // setState is called before setData, so the price view already has its mode when it
        // receives the goods.
        goodsPriceView.setState(3);
        goodsPriceView.setData(goods);

        // Positions 0 and 1 are the first row of the two-column GridLayoutManager set in
        // ButNewfragment, so home_but_view is hidden only there. The else branch is needed because
        // a recycled holder keeps whatever visibility it had for its previous position.
        if (helper.getLayoutPosition() == 0 || helper.getLayoutPosition() == 1) {
            helper.setGone(R.id.home_but_view, true);
        } else {
            helper.setGone(R.id.home_but_view, false);
        }
    }
}
