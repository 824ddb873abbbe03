/*
 * Renders order line items inside a goods preview list, and each hook ignores any item that is not
 * an OrderGoods. bindImage loads the item's picture, and onItemChanged opens the goods detail
 * screen for the item's id. bindGoods fills the shared goods row, then inflates a new detail panel
 * showing prices, ordered and shipped quantities and any gifts. The panel replaces whatever was in
 * the row's custom frame, so a reused row never keeps an earlier item's panel.
 */
package com.fendenix.yaohs.module.order.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.goods.OrderGoods;
import com.fendenix.yaohs.module.goods.GoodsDetailActivity;
import com.fendenix.yaohs.tools.CommonUtils;
import com.fendenix.yaohs.tools.ImageLoader;
import com.fendenix.yaohs.tools.PriceFormatter;
import com.fendenix.yaohs.tools.item_goods.GoodsItemView;
import com.fendenix.yaohs.ui.fragments.GoodsPreviewFragment;
import com.fendenix.yaohs.ui.fragments.PlaceGoodsHolder;

public class OrderGoodsProvider extends GoodsPreviewFragment {
    @Override
    public final void bindImage(ImageView holder, Object mItem) {
        if (!(mItem instanceof OrderGoods)) {
            return;
        }
        ImageLoader.loadImageDefault(holder, ((OrderGoods) mItem).getPicture());
    }

    @Override
    public final void onItemChanged(Object mItem) {
        if (!(mItem instanceof OrderGoods)) {
            return;
        }
        OrderGoods item = (OrderGoods) mItem;

        GoodsDetailActivity.start(getContext(), item.getId());
    }

    @Override
    public final void bindGoods(PlaceGoodsHolder holder, Object mItem) {
        if (!(mItem instanceof OrderGoods)) {
            return;
        }
        OrderGoods item = (OrderGoods) mItem;
        holder.goodsView.setData(item);
        // A new panel is inflated on each bind. Its views are looked up on the panel itself, not
        // on the holder.
        View view = View.inflate(getContext(), R.layout.view_goods_del_zyd, null);
        LinearLayout ll_bc = view.findViewById(R.id.ll_bc);
        LinearLayout ll_zp = view.findViewById(R.id.ll_zp);
        LinearLayout ll_zc = view.findViewById(R.id.ll_zc);
        TextView tv_price_yj = view.findViewById(R.id.tv_price_yj);
        TextView tv_price_zhj = view.findViewById(R.id.tv_price_zhj);
        TextView tv_price_sfxj = view.findViewById(R.id.tv_price_sfxj);
        TextView tv_price_xds = view.findViewById(R.id.tv_price_xds);
        TextView tv_price_fhs = view.findViewById(R.id.tv_price_fhs);

        // Prices are formatted with PriceFormatter.priceSpan and quantities with
        // CommonUtils.formatDouble, each after a fixed label.
        tv_price_yj.setText("\u7ed3\u7b97\u4ef7: " + PriceFormatter.priceSpan(item.getSellingPrice()));
        tv_price_zhj.setText("\u6298\u540e\u4ef7: " + PriceFormatter.priceSpan(item.getDiscountPrice2()));
        tv_price_sfxj.setText("\u5b9e\u4ed8\u5c0f\u8ba1: " + PriceFormatter.priceSpan(item.getSubtotal2()));
        tv_price_xds.setText("\u4e0b\u5355\u6570: " + CommonUtils.formatDouble(item.getQuantity()));
        tv_price_fhs.setText("\u53d1\u8d27\u6570: " + CommonUtils.formatDouble(item.getDeliveryQuantity()));

        // A null or empty gift list hides the gift section.
        if (item.getGiveaways() == null || item.getGiveaways().size() <= 0) {
            ll_zp.setVisibility(View.GONE);
        } else {
            // Only the first gift's count decides visibility. Counts [0, 2] hide the whole
            // section, while [1, 0] show both rows, the second as "X0".
            if (item.getGiveaways().get(0).getGiftNumber() > 0) {
                ll_zp.setVisibility(View.VISIBLE);
                ll_zp.removeAllViews();
                for (int j = 0; j < item.getGiveaways().size(); j++) {
                    OrderGoods.GiveView barGiftVO = item.getGiveaways().get(j);
                    View view_zp = View.inflate(getContext(), R.layout.item_cart_goods_zp, null);
                    TextView tv_zp_name = view_zp.findViewById(R.id.tv_zp_name);
                    TextView tv_zp_num = view_zp.findViewById(R.id.tv_zp_num);
                    TextView tv_zp_price = view_zp.findViewById(R.id.tv_zp_price);
                    tv_zp_name.setText(barGiftVO.getGiftName());
                    tv_zp_num.setText("X" + barGiftVO.getGiftNumber());
                    // Each row shows the gift's total, its price times its count: price 2.5 with
                    // count 4 gives 10.
                    tv_zp_price.setText(PriceFormatter.priceSpan(barGiftVO.getGiftPrice() * barGiftVO.getGiftNumber()));
                    ll_zp.addView(view_zp);
                }
            } else {
                ll_zp.setVisibility(View.GONE);
            }
        }
        GoodsItemView goodsView = holder.goodsView;
        // The frame is cleared before adding so that rebinding a recycled row does not stack
        // panels.
        goodsView.customFrame.removeAllViews();
        goodsView.customFrame.addView(view);
        goodsView.updateByType(3);
    }
}
