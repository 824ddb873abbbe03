/*
 * Binds cart rows of three view types from BaseCartBean items: goods rows (21) from a CartGoods,
 * gift list rows (23) from a CartItem's gift list, and gift pool rows (24) from a CartItem's gift
 * pool. Other types get no binding. Because holders are reused, each bind sets every optional
 * section's visibility both ways and empties dynamically filled containers before adding rows.
 * Goods rows register the checkbox, quantity field and plus/minus buttons as child click targets.
 * The quantity field shows the goods' temporary cart quantity, the same value the child click
 * listener edits.
 */
package com.fendenix.yaohs.main.page_cart.cart_view;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ListUtils;
import app.home2.ClickHandler;
import app.adapter.MultiItemAdapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.cart_bean.BaseCartBean;
import com.fendenix.yaohs.bean.cart_bean.CartGoods;
import com.fendenix.yaohs.bean.cart_bean.CartItem;
import com.fendenix.yaohs.bean.cart_bean.CartZhBean;
import com.fendenix.yaohs.bean.cart_bean.CartZhInfoBean;
import com.fendenix.yaohs.bean.cart_bean.CartZhLyoutBean;
import com.fendenix.yaohs.bean.cart_bean.GoodsLabelsBean;
import com.fendenix.yaohs.bean.cart_bean.MultiPrice;
import com.fendenix.yaohs.bean.goods.PlaceGoods;
import com.fendenix.yaohs.tools.ImageLoader;
import com.fendenix.yaohs.tools.PriceFormatter;
import com.fendenix.yaohs.tools.item_goods.GoodsStateTabsView;
import com.fendenix.yaohs.tools.item_goods.GoodsTypeTabsView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Cart rows: goods (type 21), gift list (type 23) and gift pool (type 24).
 */
public final class CartMultiItemAdapter extends BaseMultiItemQuickAdapter {
    public CartMultiItemAdapter(List list) {
        super(list);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        String productionDate;
        TextView textView5;
        String productionDate4;
        // Every item is cast to BaseCartBean. Its baseBean holds a CartGoods for type 21 and a
        // CartItem for types 23 and 24.
        BaseCartBean baseCartBean = (BaseCartBean) obj;
        switch (baseViewHolder.getItemViewType()) {
            case 21:
                CartGoods cartGoods = (CartGoods) baseCartBean.baseBean;
                // Collects each label's type as a string, e.g. types 4 and 17 give ["4", "17"].
                // The list is stored on the goods before the two tab views receive the goods, and
                // it is checked again below to choose the gift activity heading.
                ArrayList arrayList = new ArrayList();
                if (cartGoods.getGoodsLabels() != null) {
                    Iterator<GoodsLabelsBean> it = cartGoods.getGoodsLabels().iterator();
                    while (it.hasNext()) {
                        arrayList.add("" + it.next().getType());
                    }
                }
                cartGoods.setLabel(arrayList);
                ((GoodsStateTabsView) baseViewHolder.getView(R.id.cart_tabs)).setTabs(cartGoods);
                ((GoodsTypeTabsView) baseViewHolder.getView(R.id.goods_but_view)).setTabs(cartGoods);
                ImageLoader.load((ImageView) baseViewHolder.getView(R.id.iv_img), cartGoods.getThumbnail());
                baseViewHolder.setText(R.id.tv_name, cartGoods.getName());
                baseViewHolder.setText(R.id.tv_company, "厂家:" + cartGoods.getManufacturerName());
                baseViewHolder.setText(R.id.tv_model, "规格:" + cartGoods.getSpecification());
                // A package size of zero or less shows as 1.0. For example, 0.0 gives "1.0" and
                // 12.0 gives "12.0".
                baseViewHolder.setText(R.id.tv_zbz, "中包装：" + (cartGoods.getPackages_r() > 0.0d ? cartGoods.getPackages_r() : 1.0d));
                // A null or empty date shows a fixed "none" text instead of a blank value.
                if (TextUtils.isEmpty(cartGoods.getExpirationDate())) {
                    productionDate4 = "效期：无";
                } else {
                    productionDate4 = "效期：" + cartGoods.getExpirationDate();
                }
                baseViewHolder.setText(R.id.tv_date, productionDate4);
                if (TextUtils.isEmpty(cartGoods.getProductionDate())) {
                    productionDate = "生产日期：无";
                } else {
                    productionDate = "生产日期：" + cartGoods.getProductionDate();
                }
                baseViewHolder.setText(R.id.tv_scrq, productionDate);
                // The unit price is looked up for the current temporary quantity, so after a
                // quantity change the row is redrawn with the price for that amount.
                baseViewHolder.setText(R.id.tv_price, PriceFormatter.formatUnitPrice(cartGoods.getNumPrice(cartGoods.getCartTempNumber()), null, cartGoods.getUnit(), cartGoods.isShowUnit(), ""));
                baseViewHolder.setText(R.id.et_num_in, "" + cartGoods.getCartTempNumber());
                // The purchase limit tag appears only when the limit is above 0 and differs from
                // the stock number. For example, limit 5 with stock 20 shows it, and limit 20 with
                // stock 20 hides it.
                if (cartGoods.getRestrictBuyNumber() <= 0.0d || cartGoods.getRestrictBuyNumber() == cartGoods.getStockNum()) {
                    baseViewHolder.setGone(R.id.tv_xg, false);
                } else {
                    baseViewHolder.setGone(R.id.tv_xg, true);
                    baseViewHolder.setText(R.id.tv_xg, "限购：" + cartGoods.getRestrictBuyNumber());
                }
                // The icons follow the same flag the child click listener checks, so rows whose
                // quantity cannot change show the disabled plus and minus images.
                if (cartGoods.getIsUpdateNumber() == 1) {
                    baseViewHolder.setImageResource(R.id.iv_btn_cut, R.drawable.icon_goods_num_cut);
                    baseViewHolder.setImageResource(R.id.iv_btn_add, R.drawable.icon_goods_num_add);
                } else {
                    baseViewHolder.setImageResource(R.id.iv_btn_cut, R.drawable.icon_goods_num_uncut);
                    baseViewHolder.setImageResource(R.id.iv_btn_add, R.drawable.icon_goods_num_unadd);
                }
                // The tiered price strip needs both basket type 4 and a non-empty message; if
                // either is missing, it is hidden.
                if (cartGoods.getBasketType() != 4 || TextUtils.isEmpty(cartGoods.getMsg())) {
                    baseViewHolder.setGone(R.id.ll_activit_jtj, false);
                } else {
                    baseViewHolder.setGone(R.id.ll_activit_jtj, true);
                    baseViewHolder.setText(R.id.tv_activit_name_jtj, "阶梯价");
                    baseViewHolder.setText(R.id.tv_activit_info_jtj, cartGoods.getMsg());
                }
                if (cartGoods.getVogueRule() != null) {
                    baseViewHolder.setGone(R.id.ll_activit_bpj, true);
                    baseViewHolder.setText(R.id.tv_activit_name_bpj, "爆品金");
                    baseViewHolder.setText(R.id.tv_activit_info_bpj, cartGoods.getVogueRule().getMsg());
                } else {
                    baseViewHolder.setGone(R.id.ll_activit_bpj, false);
                }
                // Only the first gift is displayed. A null or empty gift list hides both the
                // activity strip and the gift line.
                if (cartGoods.getGiftGoodsViews() == null || cartGoods.getGiftGoodsViews().size() <= 0) {
                    baseViewHolder.setGone(R.id.ll_zp, false);
                    baseViewHolder.setGone(R.id.ll_activit, false);
                } else {
                    baseViewHolder.setGone(R.id.ll_activit, true);
                    // Label "17" is tested before "4", so goods carrying both get the first
                    // heading.
                    if (arrayList.contains("17")) {
                        baseViewHolder.setText(R.id.tv_activit_name, "换购");
                    } else if (arrayList.contains("4")) {
                        baseViewHolder.setText(R.id.tv_activit_name, "买赠");
                    }
                    PlaceGoods.GiftGoods giftGoods = cartGoods.getGiftGoodsViews().get(0);
                    baseViewHolder.setText(R.id.tv_activit_info, giftGoods.getRemark());
                    // The gift line needs a positive giveaway quantity. Its total is quantity
                    // times gift price, e.g. 2 × 3.5 = 7.0 before formatting.
                    if (giftGoods.getGiveawayQuantity() > 0) {
                        baseViewHolder.setGone(R.id.ll_zp, true);
                        baseViewHolder.setText(R.id.tv_zp_name, giftGoods.getName());
                        baseViewHolder.setText(R.id.tv_zp_num, "X" + giftGoods.getGiveawayQuantity());
                        baseViewHolder.setText(R.id.tv_zp_price, PriceFormatter.formatAmount(giftGoods.getGiveawayQuantity() * giftGoods.getGiftPrice()));
                    } else {
                        baseViewHolder.setGone(R.id.ll_zp, false);
                    }
                }
                LinearLayout linearLayout2 = (LinearLayout) baseViewHolder.getView(R.id.ll_bc);
                // The tier price container is emptied on every bind. Without removeAllViews, a
                // reused holder would keep the previous goods' rows and append new ones after
                // them.
                if (ListUtils.isEmpty(cartGoods.getMultiPrice())) {
                    linearLayout2.setVisibility(View.GONE);
                    linearLayout2.removeAllViews();
                } else {
                    linearLayout2.setVisibility(View.VISIBLE);
                    linearLayout2.removeAllViews();
                    // Inflates one row per MultiPrice entry, showing its title, its formatted
                    // price and "x" followed by its number.
                    for (int i = 0; i < cartGoods.getMultiPrice().size(); i++) {
                        MultiPrice multiPrice = cartGoods.getMultiPrice().get(i);
                        View inflate = View.inflate(this.mContext, R.layout.view_cart_ptj, (ViewGroup) null);
                        TextView textView6 = (TextView) inflate.findViewById(R.id.tv_tjmc);
                        TextView textView7 = (TextView) inflate.findViewById(R.id.tv_tj);
                        TextView textView8 = (TextView) inflate.findViewById(R.id.tv_tjsl);
                        textView6.setText(multiPrice.getTitle());
                        textView7.setText(PriceFormatter.formatPrice(multiPrice.getPrice()));
                        textView8.setText("x" + multiPrice.getNumber());
                        linearLayout2.addView(inflate);
                    }
                }
                // These four ids are the ones CartItemChildClickListener switches on.
                baseViewHolder.addOnClickListener(R.id.check_0, R.id.iv_btn_cut, R.id.et_num_in, R.id.iv_btn_add);
                // Selection 1 shows the checked image; any other value shows the unchecked one.
                baseViewHolder.setImageResource(R.id.check_0, ((CartGoods) baseCartBean.baseBean).getSelection() == 1 ? R.drawable.icon_checkbox_regist_h : R.drawable.icon_checkbox_cart_un);
                return;
            case 23:
                List<CartZhBean> giftList = ((CartItem) baseCartBean.baseBean).getGiftList();
                LinearLayout linearLayout3 = (LinearLayout) baseViewHolder.getView(R.id.cart_zp_lyout);
                // Cleared on each bind for the same reuse reason as the tier price rows.
                linearLayout3.removeAllViews();
                for (int i2 = 0; i2 < giftList.size(); i2++) {
                    CartZhBean cartZhBean = giftList.get(i2);
                    View inflate2 = View.inflate(this.mContext, R.layout.item_cart_goods_new_zh_zp2_item, null);
                    TextView textView9 = (TextView) inflate2.findViewById(R.id.cart_zp_text);
                    TextView textView10 = (TextView) inflate2.findViewById(R.id.cart_zp_num);
                    TextView textView11 = (TextView) inflate2.findViewById(R.id.cart_zp_price);
                    textView9.setText(cartZhBean.name);
                    android.support.v4.media.session.UiHelpers.setAppendedText(new StringBuilder("x"), cartZhBean.number, textView10);
                    textView11.setText(PriceFormatter.formatPrice(cartZhBean.price));
                    // The price text stays visible only when the price string parses to more than
                    // zero. A null price or a zero price hides it.
                    String str = cartZhBean.price;
                    if (str != null) {
                        if (Double.parseDouble(str) > 0.0d) {
                            textView5 = textView11;
                            textView5.setVisibility(View.VISIBLE);
                        } else {
                            textView5 = textView11;
                            textView5.setVisibility(View.GONE);
                        }
                    } else {
                        textView5 = textView11;
                        textView5.setVisibility(View.GONE);
                    }
                    linearLayout3.addView(inflate2);
                }
                return;
            default:
                // Any type other than 21, 23 and 24 leaves the holder untouched.
                if (baseViewHolder.getItemViewType() == 24) {
                    // The toggle area is registered as a child click target and also gets its own
                    // ClickHandler over the pool and its CartItem.
                    baseViewHolder.addOnClickListener(R.id.cart_zp_but_lyout);
                    CartItem cartItem = (CartItem) baseCartBean.baseBean;
                    CartZhLyoutBean giftPool = cartItem.getGiftPool();
                    baseViewHolder.setText(R.id.cart_zp_name, giftPool.threshold);
                    ArrayList<CartZhInfoBean> arrayList2 = new ArrayList<>();
                    // When collapsed, the list shown is arrayList2 holding only the selected entry
                    List<CartZhInfoBean> arrayList3 = arrayList2;
                    LinearLayout linearLayout4 = (LinearLayout) baseViewHolder.getView(R.id.cart_zp_but_lyout);
                    linearLayout4.setOnClickListener(new ClickHandler(giftPool, cartItem));
                    // With zero or one pool entry, the toggle is hidden and poolInfo is shown as
                    // is. With two or more entries, the toggle is shown: openStatus 1 lists every
                    // entry, and any other status lists only the first selected one.
                    if (ListUtils.isEmpty(giftPool.poolInfo) || giftPool.poolInfo.size() <= 1) {
                        arrayList3 = giftPool.poolInfo;
                        linearLayout4.setVisibility(View.GONE);
                    } else {
                        linearLayout4.setVisibility(View.VISIBLE);
                        if (giftPool.openStatus == 1) {
                            arrayList3 = giftPool.poolInfo;
                            baseViewHolder.setText(R.id.cart_zp_but_text, "收起");
                            baseViewHolder.setImageResource(R.id.cart_zp_but_img, R.drawable.ic_screen_up);
                        } else {
                            // The scan stops at the first entry whose select is 1. For example,
                            // three entries with the second and third selected show only the
                            // second, and none selected gives an empty list.
                            int i3 = 0;
                            while (true) {
                                if (i3 < giftPool.poolInfo.size()) {
                                    if (giftPool.poolInfo.get(i3).select == 1) {
                                        arrayList2.add((CartZhInfoBean) giftPool.poolInfo.get(i3));
                                        break;
                                    }
                                    i3++;
                                } else {
                                    break;
                                }
                            }
                            baseViewHolder.setText(R.id.cart_zp_but_text, "展开");
                            baseViewHolder.setImageResource(R.id.cart_zp_but_img, R.drawable.ic_screen_down);
                        }
                    }
                    // A new inner adapter and layout manager are attached on every bind. Nested
                    // scrolling is off so the inner list does not scroll separately from the outer
                    // one.
                    MultiItemAdapter multiItemAdapter = new MultiItemAdapter(19, arrayList3);
                    RecyclerView recyclerView = (RecyclerView) baseViewHolder.getView(R.id.cart_zp_re);
                    recyclerView.setAdapter(multiItemAdapter);
                    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                    recyclerView.setNestedScrollingEnabled(false);
                    return;
                }
                return;
        }
    }
}
