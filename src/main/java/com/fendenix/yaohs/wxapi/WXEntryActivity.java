/*
 * Receives callbacks from the WeChat Open SDK and turns them into app navigation and events.
 * onCreate builds the IWXAPI, registers the app and hands the launching intent to handleIntent,
 * which calls back onReq or onResp; onNewIntent and onActivityResult route later intents the same
 * way. onReq opens StartActivity with the shared message's extra info. onResp posts the auth code
 * to the server for login or account binding, showing loadingPop during the request, and turns
 * mini-program launch results into PayResult events on the default EventBus. Most paths end in
 * finish, so the activity lives for about one callback.
 */
package com.fendenix.yaohs.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.fendenix.yaohs.base.XXImmersionBar;
import com.fendenix.yaohs.base.XXLoadingPop;
import com.fendenix.yaohs.base.event.MsgEvent;
import com.fendenix.yaohs.base.event.PayResult;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.main.MainActivity;
import com.fendenix.yaohs.main.page_afront.LoginBindActivity;
import com.fendenix.yaohs.main.page_afront.start.StartActivity;
import com.fendenix.yaohs.tools.share_sp.SharedPrefUtils;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import toast.ToastUtils;

import session.UserSession;

import java.util.HashMap;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created in onCreate; the other entry points call handleIntent on it and rely on onCreate
     * having run first.
     */
    public IWXAPI api;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets the SDK read a result intent and dispatch it to onReq or onResp on this activity.
        api.handleIntent(data, this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        XXImmersionBar.with(this).init();
        // The true argument asks the SDK to check the WeChat app's signature; the same app id is
        // registered on the next line.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        try {
            // handleIntent returns false when the intent carries nothing the SDK can dispatch, and
            // the activity then closes at once; an exception thrown here is caught and ignored,
            // leaving the activity open.
            boolean result = api.handleIntent(getIntent(), this);
            if (!result) {
                finish();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent; finish runs after dispatch, so the
        // activity closes even if the callback did not close it.
        setIntent(intent);
        api.handleIntent(intent, this);
        finish();
    }

    //微信发送请求到第三方应用时，会回调到该方法
    @Override
    public final void onReq(BaseReq baseReq) {
        // Only the show-message command opens a screen; any other request type just closes the
        // activity.
        switch (baseReq.getType()) {
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                if (baseReq instanceof ShowMessageFromWX.Req) {
                    ShowMessageFromWX.Req showReq = (ShowMessageFromWX.Req) baseReq;
                    WXMediaMessage wxMsg = showReq.message;
                    // messageExt is the extra text attached to the shared message and may be null;
                    // it is passed on unchanged as the url extra.
                    String extInfo = wxMsg.messageExt;
                    Intent intent = new Intent(this, StartActivity.class);
                    intent.putExtra("url", extInfo);
                    // NEW_TASK with CLEAR_TASK clears the existing task, so StartActivity becomes
                    // its only activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
                finish();
                break;
            default:
                finish();
                break;
        }
    }

    /**
     * Created on the first successful auth and reused by later callbacks in the same instance.
     */
    public XXLoadingPop loadingPop;

    @Override
    public final void onResp(BaseResp resp) {
        Log.d("resp:", "type = " + resp.getType() + ", errCode = " + resp.errCode);
        // The type check guarantees the response is a SendAuth.Resp before the cast.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            SendAuth.Resp res = (SendAuth.Resp) resp;
            // state is the string sent with the auth request and echoed back, separating login
            // from binding; any other state just closes the activity.
            if ("wechat_login".equals(res.state)) {
                // Denied and cancelled auth show a toast and close; every code other than these
                // and ERR_OK falls to the default branch.
                switch (res.errCode) {
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:

                        ToastUtils.show("已拒绝授权登录");
                        finish();
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        ToastUtils.show("已取消");
                        finish();
                        break;
                    case BaseResp.ErrCode.ERR_OK:
                        //先弹提示
                        if (loadingPop == null) {
                            loadingPop = new XXLoadingPop(this);
                        }
                        loadingPop.show();
                        HashMap<String, String> map = new HashMap<>();
                        // Only the one-time code from WeChat is sent; the server answers with a
                        // token or with account identifiers.
                        map.put("code", res.code);
                        OKHttp.post(map, "https://api.shop.example/api/user/login/wxLogin", new StringCallBack<HttpRoot<HashMap<String, String>>>(this) {

                            @Override
                            public void onError(Response<HttpRoot<HashMap<String, String>>> response) {

                                loadingPop.dismiss();
                                ToastUtils.show("登录失败,请检查网络是否通畅");
                                finish();
                            }

                            @Override
                            public void onSuccessPerfect(Response<HttpRoot<HashMap<String, String>>> response) {

                                loadingPop.dismiss();
                                // A non-empty token ends login: it is saved to the session, the
                                // show_login_pop preference is set to ok, and MainActivity opens
                                // with 0.
                                String token = response.body().content.get("token");
                                if (!TextUtils.isEmpty(token)) {
                                    UserSession.saveToken(token);
                                    SharedPrefUtils.putPreference(WXEntryActivity.this, "show_login_pop", "ok");
                                    MainActivity.start(WXEntryActivity.this, 0);
                                } else {
                                    finish();
                                    ToastUtils.show("登录失败，请联系客服人员");
                                }
                            }

                            @Override
                            public void onSuccessOther(Response<HttpRoot<HashMap<String, String>>> response) {
                                //跳转到绑定界面
                                loadingPop.dismiss();
                                // Only server code 200947 leads to the bind screen; any other
                                // non-perfect code shows the server's message and closes.
                                if (response.body().code == 200947) {
                                    // openid and unionid must both be non-empty, otherwise a retry
                                    // toast appears and the activity closes before the bind screen
                                    // opens.
                                    String openid = response.body().content.get("openid");
                                    if (TextUtils.isEmpty(openid)) {
                                        finish();
                                        ToastUtils.show("登录失败，请重试");
                                        return;
                                    }
                                    String unionid = response.body().content.get("unionid");
                                    if (TextUtils.isEmpty(unionid)) {
                                        finish();
                                        ToastUtils.show("登录失败，请重试");
                                        return;
                                    }
                                    // The whole content map travels as JSON in the wxcode extra,
                                    // for example {"openid":"o1","unionid":"u1"} if the server
                                    // sent only those two keys.
                                    String jsonString = JSON.toJSONString(response.body().content);
                                    if (TextUtils.isEmpty(jsonString)) {
                                        finish();
                                        ToastUtils.show("登录失败，请重试");
                                        return;
                                    }
                                    Intent intent = new Intent(WXEntryActivity.this, LoginBindActivity.class);
                                    intent.putExtra("wxcode", jsonString);
                                    WXEntryActivity.this.startActivity(intent);
                                    finish();
                                } else {
                                    ToastUtils.show(response.body().message);
                                    finish();
                                }
                            }

                        });
                        break;
                    default:
                        ToastUtils.show("登录失败,请采用其他方式登录");
                        finish();
                        break;
                }
                return;
            }
            if ("wechat_bind".equals(res.state)) {
                switch (res.errCode) {
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:

                        ToastUtils.show("已拒绝授权登录");
                        finish();
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        ToastUtils.show("已取消");
                        finish();
                        break;
                    case BaseResp.ErrCode.ERR_OK:
                        //先弹提示
                        if (loadingPop == null) {
                            loadingPop = new XXLoadingPop(this);
                        }
                        loadingPop.show();
                        // Binding follows the same flow as login but posts to the bind endpoint
                        // and expects plain string content.
                        HashMap<String, String> map = new HashMap<>();
                        map.put("code", res.code);
                        OKHttp.post(map, "https://api.shop.example/api/user/info/wxBind", new StringCallBack<HttpRoot<String>>(this) {
                            @Override
                            public void onError(Response<HttpRoot<String>> response) {
                                ToastUtils.show("解绑失败,请检查网络是否通畅");
                                finish();
                            }

                            @Override
                            public void onSuccessPerfect(Response<HttpRoot<String>> response) {
                                // Success is reported only through MsgEvent 4 on the default
                                // EventBus, for subscribers elsewhere in the app.
                                EventBus.getDefault().post(new MsgEvent(4));
                                finish();
                            }

                            @Override
                            public void onSuccessOther(Response<HttpRoot<String>> response) {
                                ToastUtils.show(response.body().message);
                                finish();
                            }

                        });
                        break;
                    default:
                        ToastUtils.show("绑定失败,请稍后再试");
                        finish();
                        break;
                }
                return;
            } else {
                finish();
                return;
            }
        }
        // A mini-program launch result can also arrive here and becomes a PayResult the same way
        // as in WXPayEntryActivity.
        if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            String status = null;
            // Any failure while reading extMsg, such as missing or malformed JSON, leaves status
            // null, which counts as failure.
            try {
                status = JSON.parseObject(((WXLaunchMiniProgram.Resp) resp).extMsg).getString("status");
            } catch (Exception e) {
            }
            // Only the exact string 20 counts as success and posts PayResult 1; every other value,
            // including null, posts PayResult 0.
            if ("20".equals(status)) {
                EventBus.getDefault().post(new PayResult(1, "成功"));
            } else {
                EventBus.getDefault().post(new PayResult(0, "失败"));
            }
        }
        // Reached for mini-program results and any response type not handled above; auth responses
        // return earlier and handle closing in their own branches.
        finish();
    }
}
