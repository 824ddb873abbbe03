/*
 * Holds the cart in static fields and derives views of it on demand. cartBeans is a flat list of
 * typed rows, and each getter filters it by itemType: type 1 rows and the contents of type 2 rows
 * are goods, type 4 rows form the invalid list, type 5 rows are packs, and types 25 and 26 are
 * promotion beans. The filtering getters build a new list on each call, but the CartGoods inside
 * are the shared cart objects, so changing them changes the cart. calculatePrice sums the selected
 * entries, and the request methods post JSON through OKHttp with callbacks from this package. All
 * of them except openCombination first call listView.showLoadingView, so listView must be set
 * beforehand.
 */
package com.fendenix.yaohs.main.page_cart;

import app.util.ListUtils;

import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.bean.cart_bean.BaseCartBean;
import com.fendenix.yaohs.bean.cart_bean.CartGoods;
import com.fendenix.yaohs.bean.cart_bean.CartItem;
import com.fendenix.yaohs.bean.cart_bean.CartPrice;
import com.fendenix.yaohs.bean.cart_bean.CartRoot;
import com.fendenix.yaohs.bean.cart_bean.CartZhInfoBean;
import com.fendenix.yaohs.bean.cart_bean.CartZhmzBean;
import com.fendenix.yaohs.bean.cart_bean.CheckGoods;
import com.fendenix.yaohs.bean.cart_bean.ChoiceGoods;
import com.fendenix.yaohs.bean.place_bean.GiftMzList;

import math.DecimalMath;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * desc    : 工具类
 */
public abstract class CartManager {

    /**
     * 购物车的数据
     */
    public static ArrayList<BaseCartBean> cartBeans;

    /**
     * 购物车的相关数据
     */
    public static CartRoot cartRoot;

    /**
     * 购物车列表视图
     */
    public static CartListView listView;


    /**
     * 获取购物车的数据
     * @return 购物车的数据
     */
    public static List<BaseCartBean> getCartBeans() {
        // An empty list is also replaced, so the result is never null but may be a different
        // instance from the one returned earlier.
        if (ListUtils.isEmpty(cartBeans)) {
            cartBeans = new ArrayList<>();
        }
        return cartBeans;
    }

    /**
     * 获取购物车的金额相关数据
     * @return 实体
     */
    public static CartPrice getCartPrice() {
        // The price is recalculated from the current selection on every call.
        CartPrice cartPrice = calculatePrice(getGoodsItems(), getCartItems(), getMzBeans());
        if (cartRoot == null) {
            cartRoot = new CartRoot();
        }
        // As a side effect, the gift part of the total is stored on cartRoot.coupon.myZpAmount.
        cartRoot.coupon.myZpAmount = cartPrice.mzPrice;
        return cartPrice;
    }

    /**
     * 获取无效的商品
     */
    public static ArrayList<CartGoods> getInvalidGoods() {
        if (ListUtils.isEmpty(cartBeans)) {
            return new ArrayList<>();
        }
        ArrayList<CartGoods> list = new ArrayList<>();
        for (int i = 0; i < cartBeans.size(); i++) {
            // Each type 4 row must hold a CartGoods for the cast to succeed.
            if (cartBeans.get(i).itemType == 4) {
                list.add((CartGoods) cartBeans.get(i).baseBean);
            }
        }
        return list;
    }


    /**
     * 获取已选的商品列表
     */
    public static ArrayList<CartGoods> getSelectedGoods() {
        ArrayList<CartGoods> list = new ArrayList<>();
        for (int i = 0; i < getGoodsItems().size(); i++) {
            CartGoods cartGoods = getGoodsItems().get(i);
            if (cartGoods.getSelection() == 1) {
                list.add(cartGoods);
            }
        }
        for (int i = 0; i < getCartItems().size(); i++) {
            CartItem cartItem = getCartItems().get(i);
            if (cartItem.getSelection() == 1) {
                // A selected pack becomes a CartGoods with the pack id as its id, the pack count
                // as both numbers and an empty fullCombinationId, so delete and coupon requests
                // can treat it as goods; other fields keep their defaults.
                CartGoods goods = new CartGoods();
                goods.setFullCombinationId("");
                goods.setBasketType(cartItem.getBasketType());
                goods.setId(cartItem.getPackId());
                goods.setCartTempNumber(cartItem.getPackNum());
                goods.setCartNumber(cartItem.getPackNum());
                list.add(goods);
            }
        }
        return list;
    }

    /**
     * 获取商品数据
     */
    public static ArrayList<CartGoods> getGoodsItems() {
        if (ListUtils.isEmpty(cartBeans)) {
            return new ArrayList<>();
        }
        ArrayList<CartGoods> list = new ArrayList<>();
        for (int i = 0; i < cartBeans.size(); i++) {
            if (cartBeans.get(i).itemType == 1) {
                list.add((CartGoods) cartBeans.get(i).baseBean);
            }
            if (cartBeans.get(i).itemType == 2) {
                // The goods inside a type 2 row are added one by one, and their selection is read
                // per goods.
                list.addAll(((CartItem) cartBeans.get(i).baseBean).getList());
            }
        }
        return list;
    }

    /**
     * 获取组合数据
     */
    public static ArrayList<CartItem> getCartItems() {
        if (ListUtils.isEmpty(cartBeans)) {
            return new ArrayList<>();
        }
        ArrayList<CartItem> list = new ArrayList<>();
        for (int i = 0; i < cartBeans.size(); i++) {
            // Only type 5 rows are returned as packs; type 2 rows are read through getGoodsItems
            // instead.
            if (cartBeans.get(i).itemType == 5) {
                list.add((CartItem) cartBeans.get(i).baseBean);
            }
        }
        return list;
    }

    /**
     * 获取活动的实体类
     */
    public static ArrayList<CartZhmzBean> getMzBeans() {
        if (ListUtils.isEmpty(cartBeans)) {
            return new ArrayList<>();
        }
        ArrayList<CartZhmzBean> zhmzBeans = new ArrayList<>();
        for (int i = 0; i < cartBeans.size(); i++) {
            if (cartBeans.get(i).itemType == 25
                    || cartBeans.get(i).itemType == 26) {
                zhmzBeans.add(((CartZhmzBean) cartBeans.get(i).baseBean));
            }
        }
        return zhmzBeans;
    }

    /**
     * 已选商品用于优惠券结算的数据
     */
    public static ArrayList<ChoiceGoods> getChoiceSelected() {
        ArrayList<ChoiceGoods> choiceGoods = new ArrayList<>();
        for (int i = 0; i < getSelectedGoods().size(); i++) {
            CartGoods goods = getSelectedGoods().get(i);
            // The number sent is getCartNumber, not the temp number.
            choiceGoods.add(new ChoiceGoods(goods.getBasketType(), goods.getId(), goods.getCartNumber(),
                    goods.getBasketId(), goods.getPrice(), goods.getGoodsLabels()));
        }
        return choiceGoods;
    }

    /**
     * 获取无效商品的删除数据
     */
    public static ArrayList<ChoiceGoods> getChoiceGoodsList() {
        ArrayList<ChoiceGoods> choiceGoods = new ArrayList<>();
        for (int i = 0; i < getInvalidGoods().size(); i++) {
            CartGoods goods = getInvalidGoods().get(i);
            choiceGoods.add(new ChoiceGoods(goods));
        }
        return choiceGoods;
    }

    /**
     * 获取所有商品的选中状态
     */
    public static ArrayList<CheckGoods> getCheckGoods() {
        // Goods come first and packs after them, with no filtering by selection.
        ArrayList<CheckGoods> choiceGoods = new ArrayList<>();
        for (int i = 0; i < getGoodsItems().size(); i++) {
            CartGoods goods = getGoodsItems().get(i);
            choiceGoods.add(new CheckGoods(goods));
        }
        for (int i = 0; i < getCartItems().size(); i++) {
            CartItem cartItem = getCartItems().get(i);
            choiceGoods.add(new CheckGoods(cartItem));
        }
        return choiceGoods;
    }

    /**
     * 是否全部选中
     */
    public static boolean isAllSelected() {
        // An empty cart counts as not all selected, so the select-all icon shows unchecked.
        if (ListUtils.isEmpty(getGoodsItems()) && ListUtils.isEmpty(getCartItems())) {
            return false;
        }
        boolean goodsAllSelected = true;
        for (int i = 0; i < getGoodsItems().size(); i++) {
            // Only a selection of exactly 0 counts as unselected here.
            if (getGoodsItems().get(i).getSelection() == 0) {
                goodsAllSelected = false;
                break;
            }
        }
        for (int i = 0; i < getCartItems().size(); i++) {
            // Any unselected pack ends the check at once.
            if (getCartItems().get(i).getSelection() == 0) {
                return false;
            }
        }
        return goodsAllSelected;
    }

    /**
     * 计算已选中商品的金额
     */
    public static CartPrice calculatePrice(ArrayList<CartGoods> cartGoods, ArrayList<CartItem> goodsItems,
                                            ArrayList<CartZhmzBean> mzBeans) {
        CartPrice price = new CartPrice();
        for (int i = 0; i < cartGoods.size(); i++) {
            CartGoods goods = cartGoods.get(i);
            if (goods.getSelection() == 1) {
                // Without tier prices, the unit price is looked up for the current count and
                // multiplied by it, e.g. 3 at 12.5 adds 37.5. With tiers, each tier adds price
                // times number, both parsed from strings; a non-numeric string throws
                // NumberFormatException.
                if (ListUtils.isEmpty(goods.getMultiPrice())) {
                    price.price = DecimalMath.add(price.price, DecimalMath.multiply(goods.getNumPrice(goods.getCartTempNumber()), goods.getCartTempNumber()));
                } else {
                    for (int j = 0; j < goods.getMultiPrice().size(); j++) {
                        double p = Double.parseDouble(goods.getMultiPrice().get(j).getPrice());
                        double n = Double.parseDouble(goods.getMultiPrice().get(j).getNumber());
                        price.price = DecimalMath.add(price.price, DecimalMath.multiply(p, n));
                    }
                }
                // Gifts attached to a selected goods add giveawayQuantity times giftPrice, e.g. 2
                // times 3.0 adds 6.0.
                if (goods.getGiftGoodsViews() != null && goods.getGiftGoodsViews().size() > 0) {
                    for (int j = 0; j < goods.getGiftGoodsViews().size(); j++) {
                        double num = goods.getGiftGoodsViews().get(j).getGiveawayQuantity();
                        double m = goods.getGiftGoodsViews().get(j).getGiftPrice();
                        price.price = DecimalMath.add(price.price, DecimalMath.multiply(num, m));
                    }
                }
            }
        }
        for (int i = 0; i < goodsItems.size(); i++) {
            CartItem item = goodsItems.get(i);
            // For a selected pack every goods in it is added as cartNumber times price, whatever
            // each goods' own selection is.
            if (item.getSelection() == 1) {
                for (int j = 0; j < item.getList().size(); j++) {
                    price.price = DecimalMath.add(price.price, DecimalMath.multiply(item.getList().get(j).getCartNumber(), item.getList().get(j).getPrice()));
                }
            }
        }
        if (!ListUtils.isEmpty(mzBeans)) {
            for (int i = 0; i < mzBeans.size(); i++) {
                if (mzBeans.get(i) != null && !ListUtils.isEmpty(mzBeans.get(i).gift)) {
                    for (int j = 0; j < mzBeans.get(i).gift.size(); j++) {
                        GiftMzList mz = mzBeans.get(i).gift.get(j);
                        if (mz.select == 1) {
                            int num = mz.num;
                            // For discount_type 3 the gift count is multiplied by check_number,
                            // e.g. num 2 and check_number 3 give 6 units; other types use num
                            // alone.
                            if (mzBeans.get(i).discount_type == 3) {
                                num = num * mz.check_number;
                            }
                            double idA = DecimalMath.multiply(num, mz.price);
                            price.price = DecimalMath.add(price.price, idA);
                            // The same amount goes into both the total and mzPrice, so mzPrice is
                            // a part of price.
                            price.mzPrice = DecimalMath.add(price.mzPrice, idA);
                        }
                    }
                }
            }
        }
        return price;
    }

    /**
     * 删除商品
     */
    public static void deleteGoods(ArrayList<ChoiceGoods> list) {
        listView.showLoadingView();
        HashMap<String, Object> map = new HashMap<>();
        // The body is a JSON object whose list field holds the entries to delete;
        // CartDeleteCallback handles the reply.
        map.put("list", list);
        String jsonString = JSONTools.toJSON(map);
        OKHttp.post(jsonString, "https://shop.example/api/goods/cart/delBasket", new CartDeleteCallback(MyApp.instance));
    }

    /**
     * 更新选择的商品
     */
    public static void updateSelect(ArrayList<CheckGoods> list) {
        listView.showLoadingView();
        HashMap<String, Object> map = new HashMap<>();
        map.put("list", list);
        String jsonString = JSONTools.toJSON(map);
        OKHttp.post(jsonString, "https://shop.example/api/goods/cart/updateSelect", new CartSelectCallback(MyApp.instance));
    }

    /**
     * 开启组合
     */
    public static void openCombination(CartItem item) {
        // Unlike the other requests, no loading view is shown here. A null gift pool makes
        // getGiftPool().openStatus throw.
        HashMap<String, Object> map = new HashMap<>();
        map.put("combinationId", item.getCombinationId());
        map.put("status", item.getGiftPool().openStatus);
        String jsonString = JSONTools.toJSON(map);
        OKHttp.post(jsonString, "https://shop.example/api/goods/combinations/open", new CombinationOpenCallback(MyApp.instance));
    }

    /**
     * 添加优惠赠品
     */
    public static void addDiscountGift(CartZhInfoBean bean) {
        listView.showLoadingView();
        HashMap<String, Object> map = new HashMap<>();
        map.put("combinationId", bean.combinationId);
        map.put("discountId", bean.discountId);
        map.put("goodsId", bean.goodsId);
        map.put("discountType", bean.discountType);
        map.put("name", bean.name);
        map.put("number", bean.number);
        map.put("giftPrice", bean.giftPrice);
        String jsonString = JSONTools.toJSON(map);
        OKHttp.post(jsonString, "https://shop.example/api/goods/combinations/addDiscountGift", new DiscountGiftCallback(MyApp.instance));
    }

    /**
     * cart/updateGoodsCart
     * 更新购物车的数据
     */
    public static void updateGoodsCart(CartGoods cartGoods) {
        listView.showLoadingView();
        // The temp number is the count sent, and basketType is sent as both type and
        // oldBasketType.
        double number = cartGoods.getCartTempNumber();
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", cartGoods.getBasketType());
        map.put("goodsId", cartGoods.getId());
        map.put("number", number);
        map.put("oldBasketType", cartGoods.getBasketType());
        map.put("group_purchase_sale_id", cartGoods.getGroup_purchase_sale_id());
        String jsonString = JSONTools.toJSON(map);
        OKHttp.post(jsonString, "https://shop.example/api/goods/cart/updateGoodsCart", new CartQuantityCallback(MyApp.instance));
    }
}
