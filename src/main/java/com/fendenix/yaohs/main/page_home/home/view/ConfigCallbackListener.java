/*
 * Receives the result of the app config request and hands a ConfigBean to HomeFCView.applyConfig.
 */
package com.fendenix.yaohs.main.page_home.home.view;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.user_bean.ConfigBean;

/**
 * APPConfig接口请求回调
 */
public final class ConfigCallbackListener implements OnAppListener.OnHttpListener {

    public final HomeFCView fcView;

    public ConfigCallbackListener(HomeFCView fcView) {
        this.fcView = fcView;
    }

    @Override
    public void onCallback(int code, Object... obj) {
        // Nothing happens unless the code is 1001 and the first extra argument is a ConfigBean;
        // instanceof also rejects a null element, so any other response is dropped.
        if (code == 1001 && obj != null && obj.length > 0 && obj[0] instanceof ConfigBean) {
            //请求成功，并且返回了config
            ConfigBean bean = (ConfigBean) obj[0];
            fcView.applyConfig(bean);
        }

    }
}
