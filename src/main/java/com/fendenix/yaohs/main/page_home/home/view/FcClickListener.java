/*
 * Handles taps on the customer-service floating view HomeFCView. Type 0 hides the view; any other
 * type contacts support in the way fcView.config selects. Show type 0 opens a WeChat
 * customer-service chat through the WeChat open SDK, show type 1 opens a HomeKefuPop with the
 * configured background url, and other values only log. fcView.config must already be set before a
 * non-zero type is tapped, because its fields are read directly.
 */
package com.fendenix.yaohs.main.page_home.home.view;

import android.text.TextUtils;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.main.page_home.home.pop.HomeKefuPop;
import com.fendenix.yaohs.tools.NoDoubleClickListener;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 客服浮窗点击 关闭或联系客服
 */
public final class FcClickListener extends NoDoubleClickListener {
    public final int type;
    public final HomeFCView fcView;
    public FcClickListener(HomeFCView fcView,int type) {
        this.type = type;
        this.fcView = fcView;
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch(type){
            case 0:
                fcView.setVisibility(View.GONE);
                break;
            default:
                switch (fcView.config.online_contact_show_type) {
                    case 0:
                        //微信客服
                        String routeUrl = fcView.config.online_contact_route_url;
                        String routeId = fcView.config.online_contact_route_id;
                        // Both the route url and the route id must be non-empty; if either is
                        // missing the tap does nothing.
                        if (!TextUtils.isEmpty(routeUrl) && !TextUtils.isEmpty(routeId)) {
                            IWXAPI wxapi = WXAPIFactory.createWXAPI(fcView.getContext(), "YOUR_WX_APP_ID");
                            // getWXAppSupportAPI reports the API level supported by the installed
                            // WeChat app; the chat request is sent only when that level reaches
                            // the fixed threshold, and otherwise nothing happens.
                            int wxSdkVersion = wxapi.getWXAppSupportAPI();
                            if (wxSdkVersion >= 671090490) {
                                WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                                req.corpId = routeId; // 企业ID
                                req.url = routeUrl; // 客服URL
                                wxapi.sendReq(req);
                            }
                        }
                        break;
                    case 1:
                        //显示客服弹窗
                        new HomeKefuPop(fcView.getContext(), 2, fcView.config.online_contact_bg_url)
                                .show();
                        break;
                    default:
                        LogUtils.e("不响应");
                        break;
                }
                break;
        }

    }
}
