/*
 * Receives payment and mini-program launch results from the WeChat Open SDK, reports each as a
 * PayResult on the default EventBus, and then closes.
 */
package com.fendenix.yaohs.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fendenix.yaohs.base.BaseActivity;
import com.fendenix.yaohs.base.event.PayResult;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    public IWXAPI api;

    @Override
    public final void onCreateUI(Bundle savedInstanceState) {
        // Builds the API and dispatches the launching intent; later intents arrive through
        // onNewIntent.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }


    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests from WeChat are ignored and, unlike responses, do not close the activity.
     */
    @Override
    public final void onReq(BaseReq baseReq) {
    }

    @Override
    public final void onResp(BaseResp resp) {
        Log.d("resp", "onPayFinish, errCode = " + resp.errCode);
        if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            JSONObject extMsg = JSON.parseObject(((WXLaunchMiniProgram.Resp) resp).extMsg);
            // A null parse result leaves status null, which posts failure.
            String status = extMsg == null ? null : extMsg.getString("status");
            if ("20".equals(status)) {
                EventBus.getDefault().post(new PayResult(1, "成功"));
            } else {
                EventBus.getDefault().post(new PayResult(0, "失败"));
            }
        } else if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // errCode 0 is ERR_OK; cancellation or any error code posts PayResult 0.
            if (resp.errCode == 0) {
                EventBus.getDefault().post(new PayResult(1, "成功"));
            } else {
                EventBus.getDefault().post(new PayResult(0, "失败"));
            }
        }
        // Runs for every response type, including types matched by neither branch.
        finish();
    }
}
