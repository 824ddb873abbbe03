/*
 * On any change the home list view reports, whatever its type and params, re-sends the background
 * style and banner requests through the same callbacks the fragment uses.
 */
package com.fendenix.yaohs.main_ywy.page_ywhome;

import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.listener.OnAppListener;

import java.util.HashMap;

public final class YwyRefreshListener implements OnAppListener.OnViewChangeListener {

    public final YwyHomeFragment fragment;
    public YwyRefreshListener(YwyHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCallback(int type, Object... params) {
        //重新请求背景与banner
        HashMap headers = new HashMap<>();
        // This is the same client_type "2" value the fragment sends on first load.
        headers.put("client_type","2");
        OKHttp.get(headers, "https://shop.example/api/promotion/ad/intact/style_info", new YwyBgColorCallBack(fragment, fragment.getContext()));
        OKHttp.get("https://shop.example/api/salesman/ad", new YwyBannerCallBack(fragment, MyApp.instance));
    }
}
