/*
 * Loads the shopping cart from the server, turns it into a flat list of typed rows for a
 * multi-type list adapter, and redraws the surrounding cart fragment. httpRequestData sends the
 * current filter and filters the returned groups by tag. It moves goods with basket status 1 into
 * a separate invalid section and appends gift and spacer rows. The rows and the raw response are
 * stored in static CartManager fields and shown through simpleRequestData, after which updateView
 * redraws the select-all box, the total price and the coupon and shipping tips. setFragment must
 * run before a request or updateView, since both dereference fragment.
 */
package com.fendenix.yaohs.main.page_cart;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseLitsViewGroup;
import com.fendenix.yaohs.base.event.MyEvent;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.cart_bean.BaseCartBean;
import com.fendenix.yaohs.bean.cart_bean.CartCoupon;
import com.fendenix.yaohs.bean.cart_bean.CartGoods;
import com.fendenix.yaohs.bean.cart_bean.CartItem;
import com.fendenix.yaohs.bean.cart_bean.CartPrice;
import com.fendenix.yaohs.bean.cart_bean.CartRoot;
import com.fendenix.yaohs.bean.cart_bean.CartShipTips;
import com.fendenix.yaohs.bean.cart_bean.CartSiftBean;
import com.fendenix.yaohs.bean.cart_bean.CartYouhuiTips;
import com.fendenix.yaohs.bean.cart_bean.CartZhmzBean;
import com.fendenix.yaohs.tools.CommonUtils;
import com.fendenix.yaohs.tools.PriceFormatter;
import com.lzy.okgo.model.Response;

import app.util.ListUtils;
import app.cart.CartAdapter;
import math.DecimalMath;
import session.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CartListView extends BaseLitsViewGroup {

    /**
     * Filter criteria that httpRequestData sends and applies; it stays null until getSiftBean or a
     * request creates a default instance.
     */
    public CartSiftBean siftBean;
    /**
     * Creates the default filter on first use, so callers can set goodsLabel or keyword without
     * checking for null first.
     */
    public CartSiftBean getSiftBean() {
        if (siftBean == null) {
            siftBean = new CartSiftBean();
        }
        return siftBean;
    }

    public CartListView(Context context) {
        super(context);
    }

    public CartListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CartListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isRefresh() {
        return true;
    }

    @Override
    public int setLoading_bg() {
        return getContext().getColor(R.color.transparent);
    }

    @Override
    public void httpRequestData(int page) {
        // 购物车列表
        MyEvent.sendEvent(332133);
        // A missing filter is replaced by a default instance here, so the request parameters and
        // the tag filter below always read a real object.
        if (siftBean == null) {
            siftBean = new CartSiftBean();
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("goodsLabel", siftBean.goodsLabel);
        map.put("keywords", siftBean.keyword);
        map.put("rebate_source", 2);
        map.put("is_ywy", UserSession.isYwy());
        OKHttp.get(map, "https://mall.example/api/goods/cart/getAllBasketApp", new StringCallBack<HttpRoot<CartRoot>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<CartRoot>> response) {

                hideLoading();
                // Each callback clears the fragment's loading flag, so another load can start
                // after success or failure alike.
                fragment.isLoadData = false;
                setIsAllEmpty(false);

                ArrayList<BaseCartBean> baseBeans = new ArrayList<>();//生成的购物车数据集 展示了的
                List<CartGoods> shixiaos = new ArrayList<>();//生成的购物车数据集 失效的
                // Row building below is skipped when the list is null or empty, but the empty row
                // list is still stored and shown further down.
                List<CartItem> oldList = response.body().content.list;

                if (!ListUtils.isEmpty(oldList)) {
                    //按商品标签筛选
                    List<CartItem> newList = new ArrayList<>();

                    if(siftBean != null){
                        // goodsLabel 0 and any unlisted value keep every group, while 11 and 18
                        // keep only groups whose tag equals the matching text. For example, with
                        // 18 and three groups tagged 秒杀, 组合包 and null, only the second group
                        // survives.
                        switch (siftBean.goodsLabel){
                            case 0://全部商品
                                newList = oldList;
                                break;
                            case 11://秒杀
                                for (int i = 0; i < oldList.size(); i++) {
                                    // The tag comparison calls equals on the constant, so an item
                                    // with a null tag never matches when filtering by 11 or 18.
                                    if ("秒杀".equals(oldList.get(i).getTag())) {
                                        newList.add(oldList.get(i));
                                    }
                                }
                                break;
                            case 18://组合包
                                for (int i = 0; i < oldList.size(); i++) {
                                    if ("组合包".equals(oldList.get(i).getTag())) {
                                        newList.add(oldList.get(i));
                                    }
                                }
                                break;
                            default:
                                newList = oldList;
                                break;
                        }
                    }else{
                        newList = oldList;
                    }

                    double allPrice = 0;
                    for (CartItem oldBean : newList) {
                        List<CartGoods> newGoods = new ArrayList<>();//有效商品
                        List<CartGoods> oldGoods = oldBean.getList();
                        // Goods with basket status 1 are removed from the group's own list, and i
                        // is stepped back so the next good is not skipped. For example, with [a, b
                        // (status 1), c], b is removed at i = 1, i drops to 0 and then rises to 1,
                        // which now holds c.
                        for (int i = 0; i < oldGoods.size(); i++) {
                            if (oldGoods.get(i).getBasketStatus() == 1) {//失效
                                shixiaos.add(oldGoods.get(i));
                                oldGoods.remove(i);
                                i--;
                            } else {
                                newGoods.add(oldGoods.get(i));
                            }
                        }
                        // Combination types 1 and 2 become a single row of type 2 and type 3 a
                        // single row of type 5, each carrying the whole group. Any other type
                        // becomes a group header of type 3 followed by one type 1 row per valid
                        // good. A group with no valid goods produces no rows at all.
                        switch (oldBean.getCombinationType()) {
                            case 1:
                            case 2:
                                if (ListUtils.isEmpty(newGoods)) break;
                                BaseCartBean newBean = new BaseCartBean(2);
                                newBean.baseBean = oldBean;
                                baseBeans.add(newBean);
                                break;
                            case 3:
                                if (ListUtils.isEmpty(newGoods)) break;
                                BaseCartBean newBean2 = new BaseCartBean(5);
                                newBean2.baseBean = oldBean;
                                baseBeans.add(newBean2);
                                break;
                            default:
                                if (ListUtils.isEmpty(newGoods)) break;
                                //分组头，后面跟该组的每个商品
                                BaseCartBean newBean3 = new BaseCartBean(3);
                                newBean3.baseBean = oldBean;
                                baseBeans.add(newBean3);
                                // The first good gets position 1 and the last gets position 2.
                                // With a single good, both branches run, so 1 is overwritten and
                                // the good ends with 2.
                                for (int i = 0; i < newGoods.size(); i++) {
                                    BaseCartBean newNewBean = new BaseCartBean(1);
                                    if (i == 0) {
                                        newGoods.get(i).setWeizhi(1);
                                    }
                                    if (i == newGoods.size() - 1) {
                                        newGoods.get(i).setWeizhi(2);
                                    }
                                    newNewBean.baseBean = newGoods.get(i);
                                    baseBeans.add(newNewBean);
                                }
                                break;
                        }

                        // 累计总价
                        if (!TextUtils.isEmpty(oldBean.getAllPrice())) {
                            allPrice = DecimalMath.add(allPrice, Double.parseDouble(oldBean.getAllPrice()));
                        }
                    }

                    //失效商品
                    if (!ListUtils.isEmpty(shixiaos) && siftBean.goodsLabel == 0) {
                        CartItem cartItem = new CartItem();
                        cartItem.setColor("#bebebe");
                        cartItem.setTag("失效");
                        cartItem.setMsg("商品已失效");

                        BaseCartBean baseBean = new BaseCartBean(3);
                        baseBean.baseBean = cartItem;
                        baseBeans.add(baseBean);
                        for (int i = 0; i < shixiaos.size(); i++) {
                            BaseCartBean baseCart = new BaseCartBean(4);
                            shixiaos.get(i).setSelection(0);
                            if (i == 0) {
                                shixiaos.get(i).setWeizhi(1);
                            }
                            if (i == shixiaos.size() - 1) {
                                shixiaos.get(i).setWeizhi(2);
                            }
                            baseCart.baseBean = shixiaos.get(i);
                            baseBeans.add(baseCart);
                        }
                    }

                    //组合满赠
                    List<CartZhmzBean> mzBeans = response.body().content.full_combination_gift;
                    if (!ListUtils.isEmpty(mzBeans)) {
                        for (CartZhmzBean mzBean : mzBeans) {
                            if (mzBean.discount_type == 3) {
                                BaseCartBean baseBean = new BaseCartBean(26);
                                baseBean.baseBean = mzBean;
                                baseBeans.add(baseBean);
                            } else {
                                BaseCartBean baseBean = new BaseCartBean(25);
                                baseBean.baseBean = mzBean;
                                baseBeans.add(baseBean);
                            }
                        }
                    }
                    //商品底部间距
                    if (!ListUtils.isEmpty(baseBeans)) {
                        // The bottom spacer of type 100 is added only when at least one row
                        // exists, so an empty cart has no rows at all.
                        BaseCartBean baseCartBean = new BaseCartBean(100);
                        baseBeans.add(baseCartBean);
                    }
                }

                //静态保存
                CartManager.cartBeans = baseBeans;
                CartManager.cartRoot = response.body().content;
                //刷新界面
                simpleRequestData(CartManager.getCartBeans(), 0, 0);

                updateView();

            }

            @Override
            public void onSuccessOther(Response<HttpRoot<CartRoot>> response) {
                // On a non-success result or a failed request, the fragment is given an empty list
                // and the error state is shown for the requested page.
                fragment.isLoadData = false;
                fragment.upDataList(new ArrayList<>());
                simpleRequestError(page);
            }

            @Override
            public void onError(Response<HttpRoot<CartRoot>> response) {
                fragment.upDataList(new ArrayList<>());
                fragment.isLoadData = false;
                simpleRequestError(page);
            }
        });

    }

    @Override
    public BaseQuickAdapter setAdapter() {
        // Each item type registered here must match a type number built in httpRequestData; a row
        // whose type has no layout here has nothing to render with.
        BaseMultiItemQuickAdapter adapter = new CartAdapter(new ArrayList<>());
        adapter.addItemType(3, R.layout.item_cart_group);
        adapter.addItemType(1, R.layout.item_cart_goods_new);
        adapter.addItemType(4, R.layout.item_cart_goods_shixiao);
        adapter.addItemType(2, R.layout.item_cart_goods_new_zh);
        adapter.addItemType(5, R.layout.item_cart_goods_new_bao);
        adapter.addItemType(25, R.layout.item_cart_goods_new_zhmz);
        adapter.addItemType(26, R.layout.item_cart_goods_new_zhmz_jti);
        adapter.addItemType(100, R.layout.view_line_10dp);
        return adapter;
    }

    /**
     * 更新界面
     */
    public final void updateView() {


        // 判断是不是全部选中
        if (CartManager.isAllSelected()) {
            fragment.checkAllImg.setImageResource(R.drawable.icon_checkbox_regist_h);
        } else {
            fragment.checkAllImg.setImageResource(R.drawable.icon_checkbox_cart_un);
        }

        //更新总价格
        CartPrice cartPrice = CartManager.getCartPrice();
        // The displayed total comes from CartManager.getCartPrice.
        fragment.priceText.setText(PriceFormatter.priceSpan(cartPrice.price));
        //判断空状态
        fragment.upDataList(CartManager.getCartBeans());

        // A default CartRoot stands in when no response has been stored yet, so root itself is
        // never null below.
        if (CartManager.cartRoot == null) {
            CartManager.cartRoot = new CartRoot();
        }
        CartRoot root = CartManager.cartRoot;

        // When the session asks for tips to be hidden, both tip views are hidden and the coupon
        // amounts below are not updated.
        if (UserSession.shouldHideCartTips()) {
            fragment.aboveView.getYouhuiTxt().setVisibility(View.GONE);
            fragment.aboveView.getByLyoutView().setVisibility(View.GONE);
        } else {
            // Any exception in this block, for example from a null coupon, shipping or discount
            // object, is only logged. The updates after the failing line are then skipped,
            // including getCouponAmount.
            try {
                CartCoupon coupon = root.coupon;//优惠券金额
                CartShipTips shipTips = root.shippingFeeTips;
                CartYouhuiTips youhuiTips = root.discountDetail;//优惠数据
                // Shown as the non-coupon amount: for example, unCouponAmount 12.5 plus myZpAmount
                // 7.5 gives 20. Each amount label is shown only when its value is above zero.
                double price = DecimalMath.add(coupon.unCouponAmount, coupon.myZpAmount);
                fragment.tv_couprice.setText("可用券金额 " + CommonUtils.formatDouble(coupon.couponAmount));
                fragment.tv_no_couprice.setText("不可用券金额 " + CommonUtils.formatDouble(price));
                fragment.tv_couprice.setVisibility(coupon.couponAmount > 0 ? View.VISIBLE : View.GONE);
                fragment.tv_no_couprice.setVisibility(price > 0 ? View.VISIBLE : View.GONE);
                //=== 优惠详情 ===
                String str = "";
                // The special-price part and the full-reduction part are each added only when
                // positive and are separated by a space. When both are zero the string stays empty
                // and the discount text is hidden.
                if (youhuiTips.special > 0) {
                    str += "<font color='#222222'>特价/秒杀优惠</font> <font color='#E62129'>" + PriceFormatter.priceSpan((youhuiTips.special)) + "</font> ";
                }
                if (youhuiTips.single_reduce > 0) {
                    if (!TextUtils.isEmpty(str)) {
                        str += " ";
                    }
                    str += "<font color='#222222'>满减优惠</font> ";
                    str += "<font color='#E62129'>" + PriceFormatter.priceSpan(youhuiTips.single_reduce) + "</font> ";
                }
                fragment.aboveView.getYouhuiTxt().setVisibility(TextUtils.isEmpty(str) ? View.GONE : View.VISIBLE);
                fragment.aboveView.getYouhuiTxt().setText(Html.fromHtml(str));

                //=== 免运费进度 ===
                String str2 = "";
                // moreBuyAmount takes priority over moreAmount. For example, with moreBuyAmount 0
                // and moreAmount 15, the text asks for 15 more to get free shipping; with both at
                // zero, it says shipping is waived today.
                if (shipTips.moreBuyAmount > 0) {
                    str2 = "<font color='#222222'>再购买</font> <font color='#E62129'><b>" + PriceFormatter.priceSpan(shipTips.moreBuyAmount) + "</b></font>";
                    str2 += "<font color='#222222'>即起配</font>";
                } else if (shipTips.moreAmount > 0) {
                    str2 = "<font color='#222222'>再购买</font> <font color='#E62129'><b>" + PriceFormatter.priceSpan(shipTips.moreAmount) + "</b></font>";
                    str2 += "<font color='#222222'>即可免运费</font>";
                } else {
                    str2 = "<font color='#222222'>今日该订单可减免运费</font>";
                }
                // Every branch above assigns text, so this view is always visible whenever tips
                // are not hidden.
                fragment.aboveView.getByLyoutView().setVisibility(TextUtils.isEmpty(str2) ? View.GONE : View.VISIBLE);
                fragment.aboveView.getByView().setText(Html.fromHtml(str2));

                fragment.getCouponAmount();
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
    }

    public void setFragment(NewCartFragment fragment) {
        this.fragment = fragment;
    }
    /**
     * The owning fragment whose views and isLoadData flag this view updates. It is public, so it
     * can also be assigned directly instead of through setFragment.
     */
    public NewCartFragment fragment;

}
