/*
 * Lets a salesperson search for a gift, pick a row, type its number and price, and post it to the
 * cart. The search bar's keyword changes and its click go to listeners holding this popup, and so
 * do the list's row child taps and the OK button. Before any search, initData gives the list a
 * fresh GoodsWords. submitGift and focusInput are static and take the popup as their first
 * argument rather than using this.
 */
package com.fendenix.yaohs.main.page_cart.pop;

import android.content.Context;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.cart_bean.CartZhepBean;
import com.fendenix.yaohs.bean.common.GoodsWords;
import com.fendenix.yaohs.main.page_cart.cart_view.CartZhenpinListView;
import com.fendenix.yaohs.main_ywy.page_view.EdtYwySearchView;
import com.fendenix.yaohs.tools.LastInputEditText;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

import keyboard.KeyboardUtils;
import toast.ToastUtils;

/**
 * 业务员添加赠品：搜索赠品，勾选一件并填数量和价格后加入购物车；成功后回调 100。
 */
public class CartZhenpinPop extends BaseXPopup {
    public EdtYwySearchView searchBar;
    public CartZhenpinListView goodsList;
    public GoodsWords goodsWords;
    public CartZhepBean selectedBean;

    public CartZhenpinPop(Context context, int type) {
        super(context, type);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pop_cart_zhenpin;
    }

    @Override
    public final void initView() {
        super.initView();
        searchBar = findViewById(R.id.zhenpin_search);
        searchBar.setHint("搜索赠品");
        goodsList = findViewById(R.id.zhenpin_list);
    }

    @Override
    public final void initListener() {
        super.initListener();
        searchBar.setOnViewChangeListener(new KeyWordsChangeListener(this));
        searchBar.setOnClickListener(new CartZhenpinClickListener(this, 1));
        goodsList.getAdapter().setOnItemChildClickListener(new CartZhenpinItemChildClickListener(this));
        findViewById(R.id.zhenpin_ok).setOnClickListener(new CartZhenpinClickListener(this, 0));
        setHide(R.id.zhenpin_close);
    }

    @Override
    public final void initData() {
        super.initData();
        goodsWords = new GoodsWords();
        goodsWords.keyWords = "";
        goodsList.setData(goodsWords);
    }

    /**
     * Adds the chosen gift to the cart with the typed number and price.
     */
    public static void submitGift(CartZhenpinPop pop, CartZhepBean bean) {
        // Zero or a negative count stops here with a toast and sends nothing. The price is not
        // checked, so any zpEdtPrice value goes out as typed.
        if (bean.zpEdtNum <= 0) {
            ToastUtils.show("请输入赠品数量");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("goodsId", bean.id);
        map.put("number", bean.zpEdtNum);
        map.put("price", bean.zpEdtPrice);
        // The callback is built on the application context rather than the popup's. On success it
        // toasts, calls the popup's listener with 100 and only then dismisses. Any other reply
        // only toasts the server's message, and the popup stays open for another try.
        OKHttp.post(map, "https://shop.example/api/salesman/goods/addGift", new StringCallBack<HttpRoot<Object>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<Object>> response) {
                ToastUtils.show("添加成功");
                pop.getListener().onCallback(100);
                pop.dismiss();
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<Object>> response) {
                ToastUtils.show(response.body().message);
            }
        });
    }

    /**
     * Puts the cursor in the field and brings up the keyboard; a row scrolled away gives null.
     */
    public static void focusInput(CartZhenpinPop pop, LastInputEditText editText) {
        if (editText == null) {
            return;
        }
        editText.requestFocus();
        // Puts the cursor after the existing text so new digits are added to it. For example, with
        // "12" already in the field the selection becomes index 2.
        editText.setSelection(editText.getText().length());
        KeyboardUtils.showKeyboard(editText);
    }
}
