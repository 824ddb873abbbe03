/*
 * Routes clicks on goods rows of a BaseQuickAdapter list to an action: opening the goods detail, a
 * group-buy zone or a seckill page, or adding to the cart. onItemChildClick picks the Goods at the
 * clicked position and hands it to handleChildClick, which branches on the view id. Add clicks go
 * through onAddClick, which either posts the row's typed quantity through addToCart or opens
 * GoodsAddPop. A CartChangeListener passed as the callback calls applyCartCount when invoked; that
 * updates the goods' counts, redraws the row, sends an event and notifies the outer listener.
 * Goods with ac_type 1 or 2 go to handleSpecialActivity before any cart logic.
 */
package com.fendenix.yaohs.tools.item_goods;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.base.event.MyEvent;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.base.PopAddBean;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.bean.home_bean.zone.ZoneTitleBean;
import com.fendenix.yaohs.main.page_cart.cart_view.CartListener;
import com.fendenix.yaohs.main.page_home.zone_all.ZoneApartActivity;
import com.fendenix.yaohs.module.activits.SeckillActivity;
import com.fendenix.yaohs.module.goods.GoodsDetailActivity;
import com.fendenix.yaohs.tools.CommonUtils;
import com.fendenix.yaohs.tools.item_goods.pop.GoodsAddPop;
import com.fendenix.yaohs.tools.item_goods.pop.GoodsInputPop;

import java.util.HashMap;
import java.util.Map;

/**
 * 商品项的点击事件与加入购物车逻辑
 */
public abstract class GoodsItemActions {

    /**
     * 处理子视图点击事件
     *
     * @param context       Context
     * @param adapter       适配器
     * @param view          点击的视图
     * @param position      位置
     * @param listener      事件回调
     */
    public static void onItemChildClick(Context context, BaseQuickAdapter<?, ?> adapter, View view, int position, OnAppListener.OnViewChangeListener listener) {
        try {
            // A position outside 0..size-1 is ignored rather than thrown. The cast still assumes
            // the adapter's data holds Goods, and a failed cast is only logged.
            if (null != adapter && position >= 0 && position < adapter.getData().size()) {
                Goods goods = (Goods) adapter.getData().get(position);
                handleChildClick(context, adapter, view, goods, position, listener);
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Does nothing when UserSession.isBlocked reports true for the context, or when context,
     * adapter, view or goods is null. The first two branches each accept ids from the cate,
     * home_but and regmn row layouts; the third reacts only to adp_num.
     */
    public static void handleChildClick(Context context, BaseQuickAdapter<?, ?> adapter, View view, Goods goods, int position, OnAppListener.OnViewChangeListener listener) {
        if (!session.UserSession.isBlocked(context)) {
            try {
                if (null != context && null != adapter && null != view && null != goods) {

                    int id = view.getId();
                    if (id == R.id.cate_add || id == R.id.home_but_add || id == R.id.regmn_add_view) {
                        onAddClick(context, adapter, goods, position, listener);
                    } else if (id == R.id.cate_lyout || id == R.id.home_but_lyout || id == R.id.regmn_lyout) {
                        // A goods id of 0 is treated as missing data, so a toast is shown instead
                        // of opening the detail page.
                        if (0 == goods.getId()) {
                            toast.ToastUtils.show("未查询到商品信息");
                        } else if (!handleSpecialActivity(context, goods)) {
                            GoodsDetailActivity.start(context, goods.getId());
                        }
                    } else if (id == R.id.adp_num) {
                        // The input view is looked up by R.id.regmn_numpt_view at the row's
                        // position; when getViewByPosition returns null, the click does nothing.
                        GoodsNumInputView goodsNumInputView = (GoodsNumInputView) adapter.getViewByPosition(position, R.id.regmn_numpt_view);
                        if (null != goodsNumInputView) {
                            double number = goodsNumInputView.getNowNumber();
                            // The popup is seeded with the row's PopAddBean and its current
                            // number. NumInputChangeListener receives the number the user confirms
                            // and runs addToCart for it.
                            BaseXPopup popup = new GoodsInputPop(context, 2, new Object[]{goodsNumInputView.getAddBean(), number});
                            popup.setOnViewChangeListener(new NumInputChangeListener(goodsNumInputView, context, adapter, position, goods, listener));
                            popup.show();
                        }
                    }
                }
            } catch (Exception e) {
                LogUtils.e("GoodsItemGo Error: " + e.getMessage());
            }
        }
    }

    /**
     * 处理加入购物车点击事件
     *
     * @param context       Context
     * @param adapter       适配器
     * @param goods         商品数据
     * @param position      位置
     * @param listener      事件回调
     */
    public static void onAddClick(Context context, BaseQuickAdapter<?, ?> adapter, Goods goods, int position, OnAppListener.OnViewChangeListener listener) {
        if (!handleSpecialActivity(context, goods)) {
            if (goods.getQuantity() <= 0) {
                toast.ToastUtils.show("暂无库存");
            } else {
                GoodsNumInputView goodsNumInputView = (GoodsNumInputView) adapter.getViewByPosition(position, R.id.regmn_numpt_view);
                if (null != goodsNumInputView && 0 == goods.getAc_type()) {
                    // When addBean is still null nothing happens at all, and no popup is opened as
                    // a fallback.
                    if (null != goodsNumInputView.addBean) {
                        double number = goodsNumInputView.parseNumber(goodsNumInputView.numText.getText().toString());
                        // checkNumber returns a number and a message. The request is sent only
                        // when that number equals the typed one. For example, if 3 is typed and
                        // checkNumber returns 5, the field is set to 5, the message is toasted and
                        // no request is sent.
                        calc.CalcResult verify = keyboard.KeyboardUtils.checkNumber(goodsNumInputView.addBean, number);
                        if (number == verify.number) {
                            addToCart(context, goodsNumInputView, new CartChangeListener(adapter, position, goods, listener, 0));
                        } else {
                            goodsNumInputView.showNumber(verify.number);
                            toast.ToastUtils.show(verify.message);
                        }
                    }
                } else {
                    // Reached when no input view was found or ac_type is not 0; types 1 and 2 were
                    // already redirected above.
                    openAddPopup(context, goods, new CartChangeListener(adapter, position, goods, listener, 1));
                }
            }
        }
    }

    /**
     * 加入购物车
     *
     * @param context       Context
     * @param goodsNumInputView 数量输入框
     * @param listener      事件回调
     */
    public static void addToCart(Context context, GoodsNumInputView goodsNumInputView, OnAppListener.OnViewChangeListener listener) {
        PopAddBean popBean = goodsNumInputView.getAddBean();

        if (popBean.quantity == 0) {
            toast.ToastUtils.show("暂无库存");
        } else {
            double number;
            // If getNowNumber throws on the input, the method returns early with a toast, so no
            // request is built.
            try {
                number = goodsNumInputView.getNowNumber();
            } catch (Exception e) {
                toast.ToastUtils.show("请输入正确的购买数量");
                return;
            }
            // Zero and negative amounts are rejected before any request is made.
            if (number <= 0) {
                toast.ToastUtils.show("购买数量不能为0");
            } else {
                Map<String, Object> param = new HashMap<>();
                param.put("goodsId", popBean.id);
                param.put("type", popBean.getCartBasketType());
                // The number goes through CommonUtils.formatDouble before it is put into the JSON
                // body.
                param.put("number", CommonUtils.formatDouble(number));
                OKHttp.post(JSONTools.toJSON(param), "https://mall.store.example/api/goods/cart/addCart", new GoodsItemGoCallback(MyApp.instance, popBean, number, listener, context));
            }

        }
    }

    /**
     * Returns true after starting a page. For ac_type 1 it opens the group-buy zone, searched by
     * the goods name; for ac_type 2 it opens SeckillActivity with the name and goods_id as extras.
     * Any other type starts nothing and returns false, so callers fall through to their normal
     * handling.
     */
    public static boolean handleSpecialActivity(Context context, Goods goods) {
        switch (goods.getAc_type()) {
            case 1:
                ZoneTitleBean bean = new ZoneTitleBean();
                bean.url = "groupZone";
                bean.title = "拼团专区";
                bean.keyword = goods.getName();
                ZoneApartActivity.start(context, bean);
                return true;
            case 2:
                Intent intent = new Intent(context, SeckillActivity.class);
                intent.putExtra("key", goods.getName());
                // goods_id is turned into a String before it is put, so SeckillActivity receives a
                // String extra, not a number.
                intent.putExtra("goodsId", "" + goods.getGoods_id());
                context.startActivity(intent);
                return true;
            default:
                return false;
        }
    }

    /**
     * Repeats the special-activity redirect, so direct callers get the same routing. Out-of-stock
     * goods return silently here, whereas onAddClick shows a toast.
     */
    public static void openAddPopup(Context context, Goods goods, OnAppListener.OnViewChangeListener listener) {
        if (!handleSpecialActivity(context, goods)) {
            if (goods.getQuantity() <= 0) {
                return;
            }
            PopAddBean bean = GoodsAddPop.buildPopBean(goods);
            BaseXPopup pop = new GoodsAddPop(context, 1, new Object[]{bean});
            // The caller's listener is wrapped in a CartListener with code 8 before it is given to
            // the popup.
            pop.setOnViewChangeListener(new CartListener(listener, 8));
            pop.show();
         }
    }

    /**
     * Adds num to the goods' cart basket count and stores num as mnum. With a basket count of 2
     * and num 3, the count becomes 5 and mnum becomes 3.
     */
    public static void applyCartCount(BaseQuickAdapter<?, ?> adapter, int position, Goods goods, double num, OnAppListener.OnViewChangeListener listener) {
        goods.setCartBasketCount(goods.getCartBasketCount() + num);
        goods.setMnum(num);
        // The header count is added because position indexes the data list while notifyItemChanged
        // counts header rows too. With one header, data position 4 refreshes adapter row 5.
        adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount(), false);
        // Event 332133 is sent, and then the outer listener gets code 100 with num, both after the
        // row refresh is requested.
        MyEvent.sendEvent(332133);

        if (null != listener) {
            listener.onCallback(100, new Object[]{num});
        }
    }
}
