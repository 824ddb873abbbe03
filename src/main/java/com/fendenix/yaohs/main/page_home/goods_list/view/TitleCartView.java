/*
 * Cart icon for a title bar that opens the cart screen on tap and shows the cart's item count as a
 * badge. The count is fetched when the view's data initializes and again whenever an event-bus
 * message with action 332133 arrives, which depends on the event-bus registration enabled here.
 * Each fetch sends the is_ywy flag from UserSession and parses the text content as an integer.
 */
package com.fendenix.yaohs.main.page_home.goods_list.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.base.event.MsgEvent;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.tools.badge.QBadgeView;
import com.fendenix.yaohs.ui.activits.CartActivity;
import com.lzy.okgo.model.Response;

import session.UserSession;

import java.util.HashMap;

/**
 * 购物车
 */
public class TitleCartView extends BaseXViewGroup {
    public ImageView cartIcon;
    private QBadgeView cartBadge;

    @Override
    public int getLayoutId() {
        return R.layout.view_cart_title;
    }

    public TitleCartView(Context context) {
        super(context);
    }

    public TitleCartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleCartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public final void iniData() {
        super.iniData();
        //获取购物车数量
        getCartNum();
    }

    @Override
    public final void iniView() {
        super.iniView();
        cartIcon = findViewById(R.id.tit_top_cart);
    }

    @Override
    public final void initListener() {
        super.initListener();
        cartIcon.setOnClickListener(v -> CartActivity.launch(getContext()));
    }

    @Override
    public final void onEventBusCome(MsgEvent event) {
        super.onEventBusCome(event);
        // Other event actions only pass through to the base handling.
        if (event.action == 332133) {//更新购物车
            //获取数量
            getCartNum();
        }
    }

    private void getCartNum() {
        HashMap map = new HashMap<>();
        map.put("is_ywy", UserSession.getIsYwy());
        OKHttp.get(map
                , "https://shop.example/api/goods/cart/getBasketCount"
                , new StringCallBack<HttpRoot<String>>(MyApp.instance) {
                    // A failed request leaves the badge as it was and shows no message.
                    @Override
                    public void onError(Response<HttpRoot<String>> response) {
                    }

                    @Override
                    public void onSuccessPerfect(Response<HttpRoot<String>> response) {
                        try {
                            // The content must be a plain integer string. A missing body, null
                            // content or non-numeric text throws, the catch below swallows it, and
                            // the badge keeps its previous number.
                            int toastNum = Integer.parseInt(response.body().content);

                            // The badge object is created and bound to the icon once, then reused
                            // on every refresh.
                            if (cartBadge == null) {
                                // Built from this view's context and bound to the cartIcon that
                                // iniView found.
                                QBadgeView badge = new QBadgeView(getContext());
                                //设置徽章view
                                badge.bindTarget(cartIcon);
                                //设置背景色
                                badge.setBadgeBackgroundColor(getContext().getColor(R.color.C8));
                                //设置字体大小
                                badge.setBadgeTextSize(10.0F, true);
                                //设置padding
                                badge.setBadgePadding(1.0F, true);
                                //设置是否是圆形
                                badge.setShowShadow(false);
                                cartBadge = badge;
                            }
                            //修改数字
                            cartBadge.setBadgeNumber(toastNum);
                        } catch (Exception e) {
                        }
                    }
                });
    }
}
