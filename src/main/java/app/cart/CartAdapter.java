/*
 * Binds each shopping-cart list row to its data according to the row's view type. convert switches
 * on the holder's view type, casts item.baseBean to the bean that type carries, and then either
 * hands it to a custom cart view or fills the holder's child views directly. Goods rows of types 1
 * and 4 share bindGoods, which also writes derived label and activity lists back into the
 * CartGoods before display. Type 2 rebuilds a nested list of wrapped beans for its group view's
 * own adapter. Child clicks are registered with addOnClickListener, so they reach the adapter's
 * child-click callback.
 */
package app.cart;

import app.adapter.MultiItemAdapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.media.session.GoodsAndCameraHelpers;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import math.DecimalMath;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.cart_bean.BaseBean;
import com.fendenix.yaohs.bean.cart_bean.BaseCartBean;
import com.fendenix.yaohs.bean.cart_bean.CartGoods;
import com.fendenix.yaohs.bean.cart_bean.CartItem;
import com.fendenix.yaohs.bean.cart_bean.CartZhmzBean;
import com.fendenix.yaohs.bean.cart_bean.GoodsLabelsBean;
import com.fendenix.yaohs.bean.cart_bean.MultiPrice;
import com.fendenix.yaohs.bean.goods.DiffPrice;
import com.fendenix.yaohs.bean.goods.GoodsInfoMsg;
import com.fendenix.yaohs.bean.goods.PlaceGoods;
import com.fendenix.yaohs.bean.home_bean.FullListBean;
import com.fendenix.yaohs.main.page_cart.cart_view.CartBaoView;
import com.fendenix.yaohs.main.page_cart.cart_view.CartListZhView;
import com.fendenix.yaohs.main.page_cart.cart_view.CartZhmzJtiView;
import com.fendenix.yaohs.main.page_cart.cart_view.CartZhmzView;
import com.fendenix.yaohs.tools.CommonUtils;
import com.fendenix.yaohs.tools.DensityUtils;
import com.fendenix.yaohs.tools.PriceFormatter;
import com.fendenix.yaohs.tools.item_goods.GoodsStateImgView;
import com.fendenix.yaohs.tools.item_goods.GoodsStateTabsView;
import com.fendenix.yaohs.tools.item_goods.GoodsTypeTabsView;
import com.fendenix.yaohs.views.SwipeLinearLayout;
import com.evil.rlayout.RoundLinearLayout;

import java.util.ArrayList;
import java.util.List;

import session.UserSession;
import app.util.ListUtils;

/**
 * 购物车列表适配器，按条目类型绑定数据
 */

public final class CartAdapter extends BaseMultiItemQuickAdapter<BaseCartBean, BaseViewHolder> {
    /**
     * The raw list goes to the base adapter unchanged; convert later treats every element as a
     * BaseCartBean whose baseBean matches its view type.
     */
    public CartAdapter(List data) {
        super(data);
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCartBean item) {

        // Each case number must match the type a BaseCartBean was created with. There is no
        // default branch, so any other view type leaves the row unbound.
        switch (helper.getItemViewType()) {
            case 5:

                // Type 5 carries a CartItem, and CartBaoView.setData does all of its binding.
                CartItem baoBean = (CartItem) item.baseBean;
                CartBaoView bao = helper.getView(R.id.cart_bao_view);
                bao.setData(baoBean);
                break;

            case 1:
                // Registers child clicks for the checkbox, minus button, quantity field, plus
                // button, row body and delete button, so one adapter callback can tell them apart
                // by view id.
                helper.addOnClickListener(R.id.check_0, R.id.iv_btn_cut, R.id.et_num_in, R.id.iv_btn_add, R.id.ll_item, R.id.tv_delete);
                CartGoods goods = (CartGoods) item.baseBean;
                //是否选择了商品
                helper.setImageResource(R.id.check_0, goods.getSelection() == 1 ? R.drawable.icon_checkbox_regist_h : R.drawable.icon_checkbox_cart_un);
                helper.setBackgroundColor(R.id.ll_item, this.getContext().getColor(R.color.C7));

                bindGoods(helper, goods);

                // The quantity is turned into text by string concatenation and then passed through
                // CommonUtils.trimTrailingZeros before it is shown in the quantity field.
                helper.setText(R.id.et_num_in, CommonUtils.trimTrailingZeros("" + goods.getCartTempNumber()));

                // Only isUpdateNumber == 1 gets the active minus and plus icons. Any other value
                // only swaps the icons, because the click listeners registered above stay in
                // place.
                if (goods.getIsUpdateNumber() == 1) {
                    helper.setImageResource(R.id.iv_btn_cut, R.drawable.icon_goods_num_cut);
                    helper.setImageResource(R.id.iv_btn_add, R.drawable.icon_goods_num_add);
                } else {
                    helper.setImageResource(R.id.iv_btn_cut, R.drawable.icon_goods_num_uncut);
                    helper.setImageResource(R.id.iv_btn_add, R.drawable.icon_goods_num_unadd);
                }

                break;
            case 3:
                CartItem goodsData = (CartItem) item.baseBean;
                helper.addOnClickListener(R.id.tv_btn_clear);

                helper.setText(R.id.tv_tag, goodsData.getTag());
                helper.setText(R.id.tv_info, goodsData.getMsg());
                // The clear button's flag is true only when the tag is exactly the empty string. A
                // null tag is not equal to "", so it yields false.
                if ("".equals(goodsData.getTag())) {
                    helper.setGone(R.id.tv_btn_clear, true);
                } else {
                    helper.setGone(R.id.tv_btn_clear, false);
                }

                TextView tvTag = helper.getView(R.id.tv_tag);


                // The cast happens outside the try, but any exception from parsing the color
                // string is swallowed. The drawable then keeps whatever fill it already had.
                GradientDrawable background = (GradientDrawable) tvTag.getBackground();
                try {
                    background.setColor(Color.parseColor(goodsData.getColor()));//设置填充色
                } catch (Exception e) {
                }
                break;
            case 2:
                CartListZhView listZhView = helper.getView(R.id.cart_list_zhview);
                CartItem goodsData2 = (CartItem) item.baseBean;

                // The group view keeps both the CartItem and the row's layout position for its own
                // later use.
                int layoutPosition = helper.getLayoutPosition();
                listZhView.item = goodsData2;
                listZhView.index = layoutPosition;
                listZhView.titleText.setText(goodsData2.getTag());
                listZhView.msgText.setText(goodsData2.getMsg());
                //已选商品合计金额
                double total = 0.0;
                for (int j = 0; j < goodsData2.getList().size(); j++) {
                    if (((CartGoods) goodsData2.getList().get(j)).getSelection() == 1) {
                        total = DecimalMath.add(total,
                                DecimalMath.multiply(((CartGoods) goodsData2.getList().get(j)).getPrice(),
                                        ((CartGoods) goodsData2.getList().get(j)).getCartTempNumber()));
                    }
                }
                listZhView.infoText.setVisibility(View.VISIBLE);
                // The info line is made visible on every bind, even when the limit tip is empty.
                listZhView.infoText.setText(goodsData2.getLimitTip());
                // The old nested rows are cleared first, so a recycled group view does not append
                // this group's goods to the previous group's rows.
                listZhView.items.clear();
                for (int j = 0; j < listZhView.item.getList().size(); j++) {
                    // Each goods entry of the group is wrapped as a type 21 row for the nested
                    // adapter.
                    BaseCartBean bean1 = new BaseCartBean(21);
                    bean1.baseBean = (BaseBean) listZhView.item.getList().get(j);
                    listZhView.items.add(bean1);
                }
                // A type 23 row holding the group itself is appended only when the gift list is
                // non-empty and discountType is 3. A type 24 row is appended when a gift pool
                // exists and discountType is 4. Because discountType has a single value, at most
                // one of these rows is added.
                if (listZhView.item.getGiftList() != null && !ListUtils.isEmpty(listZhView.item.getGiftList())
                        && listZhView.item.getDiscountType() == 3) {
                    BaseCartBean bean1 = new BaseCartBean(23);
                    bean1.baseBean = listZhView.item;
                    listZhView.items.add(bean1);
                }
                if (listZhView.item.getGiftPool() != null && listZhView.item.getDiscountType() == 4) {
                    BaseCartBean bean1 = new BaseCartBean(24);
                    bean1.baseBean = listZhView.item;
                    listZhView.items.add(bean1);
                }
                // Hands the rebuilt list to the nested adapter so it redraws with this group's
                // rows.
                listZhView.adapter.setNewData(listZhView.items);

                break;
            case 4:
                helper.addOnClickListener(R.id.tv_delete);
                CartGoods goodsEmpty = (CartGoods) item.baseBean;
                // Binding resets the bean's selection to 0, so anything that later reads this
                // goods' selection sees it as unselected.
                goodsEmpty.setSelection(0);
                helper.setText(R.id.tv_shixiao_msg, goodsEmpty.getBasketStatusStr());

                // The status message's flag is true only when the status text is non-empty and
                // basketStatus is 1.
                helper.setGone(R.id.tv_shixiao_msg, !TextUtils.isEmpty(goodsEmpty.getBasketStatusStr()) && goodsEmpty.getBasketStatus() == 1);

                bindGoods(helper, goodsEmpty);
                break;
            case 26:
                //加赠集体
                CartZhmzJtiView jtiView = helper.getView(R.id.cart_zhmz_jti_view);
                CartZhmzBean zhmzBeanJti = (CartZhmzBean) item.baseBean;

                // Type 26 binding is delegated entirely to CartZhmzJtiView.setData.
                jtiView.setData(zhmzBeanJti);
                break;
            case 25:
                //加赠点单
                CartZhmzView zhmzView = helper.getView(R.id.cart_zhmz_view);
                CartZhmzBean zhmzBean = (CartZhmzBean) item.baseBean;

                // Type 25 binding is delegated entirely to CartZhmzView.setData.
                zhmzView.setData(zhmzBean);
                break;
        }
    }

    /**
     * 商品数据填充
     */
    public void bindGoods(BaseViewHolder helper, CartGoods goods) {
        // Each optional section below is explicitly shown or hidden, and each container is cleared
        // before it is refilled. This keeps a recycled holder from keeping a previous goods'
        // content.
        List<FullListBean> fullList = null;

        final ArrayList<String> bottomLabel = new ArrayList();
        // Label types are stored as strings. A null label list leaves an empty list on the goods
        // rather than null.
        if (goods.getGoodsLabels() != null) {
            for (final GoodsLabelsBean labelsBean : goods.getGoodsLabels()) {
                bottomLabel.add("" + labelsBean.getType());
            }
        }
        goods.setLabel(bottomLabel);

        ArrayList<GoodsInfoMsg> goodsInfoList = new ArrayList<GoodsInfoMsg>();
        // Only the name of the first full-combination entry becomes an info message. A null or
        // empty list stores an empty info list.
        if ((fullList = goods.getFull_combination()) != null && !fullList.isEmpty()) {
            GoodsInfoMsg goodsInfoMsg = new GoodsInfoMsg();
            goodsInfoMsg.detail = goods.getFull_combination().get(0).name;
            goodsInfoList.add(goodsInfoMsg);
        }
        goods.setActivity_combination_info(goodsInfoList);


        RoundLinearLayout llItem = helper.getView(R.id.ll_item);
        SwipeLinearLayout ll_swipe = helper.getView(R.id.ll_swipe);
        // Both values are 10 dp converted to pixels. One is used for corner radii and the other
        // for padding.
        int dp_10 = DensityUtils.dpToPx(10.F);
        int dp_10_padding = DensityUtils.dpToPx(10.F);

        // weizhi picks the corner rounding and the padding. A value of 1 gives no rounding; 2
        // rounds the bottom corners; 3 rounds the top corners and adds 10 dp of top padding; 4
        // rounds all corners and pads all sides. Any other value is treated like 1; for example, 0
        // gives square corners with horizontal padding only.
        if (goods.getWeizhi() == 1) {
            //无圆角
            llItem.setTopLeftRadius(0);
            llItem.setTopRightRadius(0);
            llItem.setBottomLeftRadius(0);
            llItem.setBottomRightRadius(0);
            ll_swipe.setPadding(dp_10_padding, 0, dp_10_padding, 0);
        } else if (goods.getWeizhi() == 2) {
            //底部圆角
            llItem.setTopLeftRadius(0);
            llItem.setTopRightRadius(0);
            llItem.setBottomLeftRadius(dp_10);
            llItem.setBottomRightRadius(dp_10);
            ll_swipe.setPadding(dp_10_padding, 0, dp_10_padding, 0);
        } else if (goods.getWeizhi() == 3) {
            //顶部圆角
            llItem.setTopLeftRadius(dp_10);
            llItem.setTopRightRadius(dp_10);
            llItem.setBottomLeftRadius(0);
            llItem.setBottomRightRadius(0);
            ll_swipe.setPadding(dp_10_padding, dp_10_padding, dp_10_padding, 0);
        } else if (goods.getWeizhi() == 4) {
            //四角圆角
            llItem.setTopLeftRadius(dp_10);
            llItem.setTopRightRadius(dp_10);
            llItem.setBottomLeftRadius(dp_10);
            llItem.setBottomRightRadius(dp_10);
            ll_swipe.setPadding(dp_10_padding, dp_10_padding, dp_10_padding, dp_10_padding);
        } else {
            llItem.setTopLeftRadius(0);
            llItem.setTopRightRadius(0);
            llItem.setBottomLeftRadius(0);
            llItem.setBottomRightRadius(0);
            ll_swipe.setPadding(dp_10_padding, 0, dp_10_padding, 0);
        }

        GoodsStateTabsView goodsTabsView = helper.getView(R.id.cart_tabs);
        goodsTabsView.setTabs(goods);

        GoodsStateImgView goodsImgView = helper.getView(R.id.cart_img_view);
        goodsImgView.setData(goods);
        goodsImgView.hideGiftLayouts(2);

        helper.setText(R.id.tv_name, goods.getName());
        helper.setText(R.id.tv_company, "" + goods.getManufacturerName());
        helper.setText(R.id.tv_model, "" + goods.getSpecification());
        // A pack size greater than 0 is shown after trimming; zero or a negative value displays
        // "1".
        helper.setText(R.id.tv_zbz, "" + (goods.getPackages_r() > 0 ? CommonUtils.trimTrailingZeros(goods.getPackages_r() + "") : 1));
        // A null or empty expiration date is shown as an empty string.
        helper.setText(R.id.tv_date, TextUtils.isEmpty(goods.getExpirationDate()) ? "" : goods.getExpirationDate() + "");
        // The displayed price comes from getNumPrice for the current cart quantity, so it can
        // change as the quantity changes.
        helper.setText(R.id.tv_price, PriceFormatter.buildPriceSpan(goods.getNumPrice(goods.getCartTempNumber()), "", goods.getUnit(), goods.isShowUnit(), ""));

        //优惠券
        if (UserSession.isCouponHidden()) {
            helper.setGone(R.id.is_yhj, false);
        } else {
            helper.setGone(R.id.is_yhj, !goods.isCouponEnabled());
        }

        //在线支付
        int is_zx = goods.getIs_online_pay();
        GoodsAndCameraHelpers.setOnlinePay(helper.getView(R.id.cart_iszx), is_zx);

        // The purchase limit is flagged and shown only when it is positive and differs from the
        // stock number. For example, a limit of 5 with stock of 20 shows "5", while a limit of 20
        // with stock of 20 is hidden.
        if (goods.getRestrictBuyNumber() > 0 && goods.getRestrictBuyNumber() != goods.getStockNum()) {
            helper.setGone(R.id.tv_xg, true);
            helper.setText(R.id.tv_xg, "" + goods.getRestrictBuyNumber());
        } else {
            helper.setGone(R.id.tv_xg, false);
        }


        GoodsTypeTabsView but_tabView = helper.getView(R.id.goods_but_view);
        but_tabView.setTabs(goods);

        // A positive total discount is flagged and shown through CommonUtils.formatDouble; zero or
        // less hides the discount row.
        if (goods.getAll_discount() > 0) {
            helper.setGone(R.id.cart_xyh_lyout, true);
            helper.setText(R.id.cart_xyh_price, "" + CommonUtils.formatDouble(goods.getAll_discount()));
        } else {
            helper.setGone(R.id.cart_xyh_lyout, false);
        }

        // A positive discount price sets both price views' flags to true and fills tv_price_dsj;
        // otherwise both flags are false.
        if (goods.getDiscountPrice() > 0) {
            helper.setGone(R.id.tv_price_h, true);
            helper.setGone(R.id.tv_price_dsj, true);
            helper.setText(R.id.tv_price_dsj, "" + PriceFormatter.priceSpan(goods.getDiscountPrice()));
        } else {
            helper.setGone(R.id.tv_price_dsj, false);
            helper.setGone(R.id.tv_price_h, false);
        }


        //多层次价
        LinearLayout llBc = helper.getView(R.id.ll_bc);
        // The tiered-price views are removed on every bind because they are inflated fresh below.
        llBc.removeAllViews();

        if (ListUtils.isEmpty(goods.getMultiPrice())) {
            llBc.setVisibility(View.GONE);
        } else {

            llBc.setVisibility(View.VISIBLE);

            for (int j = 0; j < goods.getMultiPrice().size(); j++) {
                MultiPrice mp = goods.getMultiPrice().get(j);
                // Each MultiPrice entry gets one inflated row showing its title, formatted price
                // and number.
                View view = View.inflate(mContext, R.layout.view_cart_ptj, null);

                TextView tv_ptmz = view.findViewById(R.id.tv_tjmc);
                TextView tv_tj = view.findViewById(R.id.tv_tj);
                TextView tv_tjsl = view.findViewById(R.id.tv_tjsl);

                tv_ptmz.setText(mp.getTitle());
                tv_tj.setText(PriceFormatter.priceSpanFromString(mp.getPrice()));
                tv_tjsl.setText(mp.getNumber() + "");

                llBc.addView(view);
            }

        }


        //差异价格列表
        RecyclerView recyclerView = helper.getView(R.id.ll_jt_re);
        LinearLayout llJt = helper.getView(R.id.ll_jt);
        // The differential-price grid needs promotion info with price_type 1 and a non-empty
        // differential price list.
        if (goods.getPromotionInfo() != null && goods.getPromotionInfo().getPrice_type() == 1 &&
                !ListUtils.isEmpty(goods.getPromotionInfo().getDifferential_price())) {

            //为每个价格设置单位
            for (int j = 0; j < goods.getPromotionInfo().getDifferential_price().size(); j++) {
                DiffPrice diffPrice = goods.getPromotionInfo().getDifferential_price().get(j);
                // The goods' unit is written into each DiffPrice, which changes the promotion data
                // itself and not a copy.
                diffPrice.setUnit(goods.getUnit());

            }
            List diffDatas = goods.getPromotionInfo().getDifferential_price();
            // Each bind creates a new MultiItemAdapter of type 5 with a three-column grid. Nested
            // scrolling is turned off so the grid scrolls with the outer list.
            MultiItemAdapter adapter = new MultiItemAdapter(5, diffDatas);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            recyclerView.setNestedScrollingEnabled(false);
            llJt.setVisibility(View.VISIBLE);

        } else {
            llJt.setVisibility(View.GONE);
        }

        //购物车赠品
        if (goods.getGiftGoodsViews() != null && goods.getGiftGoodsViews().size() > 0) {
            helper.setGone(R.id.ll_zp_lyout, true);

            // The first gift's giveaway quantity gates the whole section. If it is above 0, every
            // gift is rendered, including gifts whose own quantity is 0. Otherwise the container
            // is flagged but left empty.
            final PlaceGoods.GiftGoods zp_goods = goods.getGiftGoodsViews().get(0);

            ViewGroup ll_zp = helper.getView(R.id.ll_zp_lyout);
            ll_zp.removeAllViews();

            if (zp_goods.getGiveawayQuantity() > 0) {
                for (int j = 0; j < goods.getGiftGoodsViews().size(); j++) {
                    PlaceGoods.GiftGoods gift = goods.getGiftGoodsViews().get(j);
                    View view = View.inflate(mContext, R.layout.item_cart_goods_zp, null);

                    TextView tvGN = view.findViewById(R.id.tv_zp_name);
                    TextView tvGNu = view.findViewById(R.id.tv_zp_num);
                    TextView tvGNp = view.findViewById(R.id.tv_zp_price);

                    tvGN.setText(gift.getName());
                    tvGNu.setText(gift.getGiveawayQuantity() + "");

                    double num = gift.getGiveawayQuantity();
                    // The shown gift amount is the gift price times the giveaway quantity; for
                    // example, 2.5 × 3 gives 7.5.
                    tvGNp.setText(PriceFormatter.priceSpan(gift.getGiftPrice() * num));

                    ll_zp.addView(view);
                }
            }
        } else {
            helper.setGone(R.id.ll_zp_lyout, false);
        }
    }

}
