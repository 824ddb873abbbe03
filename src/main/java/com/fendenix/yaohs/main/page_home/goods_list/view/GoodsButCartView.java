/*
 * Bottom cart bar showing the price total and the number of selected cart lines. initListener
 * wires the submit button, the cart icon and the total area to one click listener class, giving
 * each a different mode. getCartData fetches the whole cart and hands its list to
 * refreshCartTotal. That method rebuilds choiceGoods from the selected entries, has CartManager
 * price them, and writes the formatted total and the badge count.
 */
package com.fendenix.yaohs.main.page_home.goods_list.view;

import app.util.ListUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.cart_bean.CartGoods;
import com.fendenix.yaohs.bean.cart_bean.CartItem;
import com.fendenix.yaohs.bean.cart_bean.CartRoot;
import com.fendenix.yaohs.bean.cart_bean.ChoiceGoods;
import com.fendenix.yaohs.main.page_cart.CartManager;
import com.fendenix.yaohs.tools.PriceFormatter;
import com.lzy.okgo.model.Response;

import session.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 底部购物车view
 */
public class GoodsButCartView extends BaseXViewGroup {
    //全部合计
    public LinearLayout totalLayout;
    public TextView totalPrice;
    //提交按钮
    public TextView submitButton;
    //购物车按钮
    public ImageView cartButton;
    //选择数量
    public TextView cartCount;
    //选择的物品
    public final ArrayList choiceGoods = new ArrayList();

    public GoodsButCartView(Context context) {
        super(context);
    }

    public GoodsButCartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsButCartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_goods_but_cart;
    }

    @Override
    public void iniView() {
        super.iniView();
        totalLayout = findViewById(R.id.tv_total_lyout);
        totalPrice = findViewById(R.id.tv_total_price);
        submitButton = findViewById(R.id.tv_btn_submit);
        cartButton = findViewById(R.id.tv_btn_cart);
        cartCount = findViewById(R.id.tv_cart_count);
    }

    @Override
    public void initListener() {
        super.initListener();
        submitButton.setOnClickListener(new GoodsButCartClickListener(this, 0));
        cartButton.setOnClickListener(new GoodsButCartClickListener(this, 1));
        totalLayout.setOnClickListener(new GoodsButCartClickListener(this, 2));
    }

    /**
     * 获取数量信息请求
     */
    public void getCartData() {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("is_ywy", UserSession.isYwy());
        maps.put("rebate_source", 2);
        OKHttp.get(maps, "https://shop.example/api/goods/cart/getAllBasketApp",
                new StringCallBack<HttpRoot<CartRoot>>(MyApp.instance) {
                    @Override
                    public void onSuccessPerfect(Response<HttpRoot<CartRoot>> response) {
                        // Any exception while reading the body or refreshing is caught and
                        // dropped. The total and badge texts are only updated if refreshCartTotal
                        // reaches its end.
                        try {
                            CartRoot cartRoot = response.body().content;
                            refreshCartTotal(GoodsButCartView.this, cartRoot.list);
                        } catch (Exception ignored) {

                        }

                    }

                    // A failed cart request leaves the bar as it was.
                    @Override
                    public void onError(Response<HttpRoot<CartRoot>> response) {

                    }
                }
        );
    }

    /**
     * 刷新合计价格与数量
     *
     * @param butCartView
     * @param list
     */
    public static void refreshCartTotal(GoodsButCartView butCartView, List list) {
        // choiceGoods is rebuilt from scratch on each call, so it reflects only the list passed
        // in.
        butCartView.choiceGoods.clear();
        double allPrice = 0;
        // A null or empty list skips pricing, so the total shows 0 and the badge is hidden.
        if (!ListUtils.isEmpty(list)) {
            //领取
            ArrayList receiveDetails = new ArrayList<CartGoods>();
            //拼团
            ArrayList<CartItem> pintuanList = new ArrayList<CartItem>();
            //失效
            ArrayList disList = new ArrayList();
            for (Object object : list) {
                CartItem cartItem = (CartItem) object;
                // A combination type 3 item counts as one pack line. When selected, a CartGoods is
                // built from its pack id and pack count with an empty full-combination id, and the
                // item itself goes to pintuanList for pricing.
                if (cartItem.getCombinationType() == 3) {
                    if (cartItem.getSelection() == 1) {
                        CartGoods cartGoods = new CartGoods();
                        cartGoods.setFullCombinationId("");
                        cartGoods.setBasketType(cartItem.getBasketType());
                        cartGoods.setId(cartItem.getPackId());
                        cartGoods.setCartTempNumber(cartItem.getPackNum());
                        butCartView.choiceGoods.add(new ChoiceGoods(cartGoods));
                        pintuanList.add(cartItem);
                    }
                } else {
                    // For other items, each goods entry with basket status 0 and selection 1 is
                    // counted. It goes both to choiceGoods and to receiveDetails for pricing.
                    List<CartGoods> cartGoodsList = cartItem.getList();
                    if (!ListUtils.isEmpty(cartGoodsList)) {
                        for (CartGoods cartGoods : cartGoodsList) {
                            if (cartGoods.getBasketStatus() == 0 && cartGoods.getSelection() == 1) {
                                //购物车中选中的商品
                                butCartView.choiceGoods.add(new ChoiceGoods(cartGoods));
                                //参与领取计算的商品
                                receiveDetails.add(cartGoods);

                            }
                        }

                    }
                }
            }
            //计算
            allPrice = CartManager.calculatePrice(receiveDetails, pintuanList, disList).price;
        }
        // allPrice is the price CartManager.calculatePrice returns for the selected goods, the
        // selected packs and the third list, which is left empty.
        butCartView.totalPrice.setText(PriceFormatter.priceSpan(allPrice));
        // The badge counts selected lines, not units: two goods with quantities 3 and 5 show 2.
        int cartCone = butCartView.choiceGoods.size();
        if (cartCone > 0) {
            butCartView.cartCount.setVisibility(VISIBLE);
            butCartView.cartCount.setText(String.valueOf(cartCone));
        } else {
            butCartView.cartCount.setVisibility(GONE);
        }

    }
}
