package com.fendenix.yaohs.account;


import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.wxapi.WXEntryActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.robolectric.RuntimeEnvironment;

/** Steps the account tests share: reach the login screen from the program's start, pick a tab. */
final class AccountSteps {
    private AccountSteps() {
    }

    /** Taps the login screen's tab (0 password, 1 SMS code) as a person does. */
    static void pickTab(AppDriver driver, int tab) {
        CommonTabLayout tabs = (CommonTabLayout) driver.find("simple_common_tab");
        View tabView = tabs.getTitleView(tab);
        // The title text sits inside the tab's own view; climbing until the grandparent is the tab
        // layout reaches the tab view itself, a child of the layout's inner row, and that view is
        // the one clicked.
        while (tabView.getParent().getParent() != tabs) {
            tabView = (View) tabView.getParent();
        }
        tabView.performClick();
        // Lets the tab switch land before the next field is typed.
        driver.settle(50);
    }

    /**
     * Plays the WeChat app, a host that can't run here: the user authorised the login that the app
     * asked for, and WeChat hands the app's WXEntryActivity the auth code, as its SDK reads it.
     */
    static void wechatAuthorised(AppDriver driver, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = "wechat_login";
        Bundle extras = new Bundle();
        // The response goes into the extras through the SDK's own toBundle, so WXEntryActivity
        // reads it back the same way.
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_SENDAUTH);
        // Launching the entry activity directly stands in for WeChat calling back into the app.
        driver.launch(WXEntryActivity.class, intent);
    }
}
