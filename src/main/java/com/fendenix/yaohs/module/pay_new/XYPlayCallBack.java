package com.fendenix.yaohs.module.pay_new;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.pay_bean.XYPlayBean;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.URLEncoder;

import toast.ToastUtils;

class XYPlayCallBack extends StringCallBack<HttpRoot<XYPlayBean>> {
    final OnAppListener.OnViewChangeListener listener;
    final Context context;
    /**
     * Chooses the launch route in onSuccessPerfect; values other than 201 and 202 launch nothing
     * and send no 100.
     */
    final int fyType;

    public XYPlayCallBack(Context cf, OnAppListener.OnViewChangeListener listener, Context context, int fyType) {
        super(cf);
        this.listener = listener;
        this.context = context;
        this.fyType = fyType;
    }

    @Override
    public void onError(Response<HttpRoot<XYPlayBean>> response) {
        listener.onCallback(101, "支付失败");
    }

    @Override
    public void onFinish() {
        listener.onCallback(102);
        if (context instanceof BaseXActivity)
            ((BaseXActivity) context).hideLoadingView();
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<XYPlayBean>> response) {
        listener.onCallback(101, response.body().message);
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<XYPlayBean>> response) {

        XYPlayBean bean = response.body().content;
        // Null content is reported like completion, 102 with the loading view hidden, and nothing
        // is launched.
        if (bean == null) {
            listener.onCallback(102);
            if (context instanceof BaseXActivity)
                ((BaseXActivity) context).hideLoadingView();
        } else {
            switch (fyType) {
                case 202:
                    try {
                        // 100 is sent before any launch step, so a failure below gives the
                        // listener 100 followed by 101.
                        listener.onCallback(100);
                        String pay = JSONTools.toJSON(bean);
                        LogUtils.e(pay);
                        String v = "payinfo=" + URLEncoder.encode(pay, "UTF-8");
                        // The query is encoded twice so that it survives as one parameter value of
                        // the outer link: a double quote in the JSON becomes %22 in the first pass
                        // and %2522 in the second, and the = after payinfo becomes %3D.
                        String v2 = URLEncoder.encode(v, "UTF-8");
                        String openApp = "alipays://platformapi/startapp?appId=YOUR_ALIPAY_APP_ID&page=pages/index/index&thirdPartSchema="
                                + URLEncoder.encode("openapp://app.example/open", "UTF-8")
                                + "&query=" + v2;
                        LogUtils.e(pay);
                        LogUtils.e(openApp);
                        if (context != null && !TextUtils.isEmpty(openApp)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(openApp));
                            context.startActivity(intent);
                        } else {
                            ToastUtils.show("支付参数异常");
                        }
                    } catch (Exception e) {
                        // Reached on an encoding error or when no installed app handles the
                        // ACTION_VIEW intent; both end in 101.
                        listener.onCallback(101, "支付失败");
                    }
                    break;
                case 201:
                    listener.onCallback(100);
                    // The bean fields are appended in this fixed order to form the query of the
                    // mini program page.
                    String path = "pages/index/index?mchNo="
                            + bean.mchNo
                            + "&appId=" + bean.appId
                            + "&reqTime=" + bean.reqTime
                            + "&version=" + bean.version
                            + "&sign=" + bean.sign
                            + "&signType=" + bean.signType
                            + "&mchOrderNo=" + bean.mchOrderNo
                            + "&amount=" + bean.amount
                            + "&body=" + bean.body
                            + "&payTypeInfo=" + bean.payTypeInfo
                            + "&notifyUrl=" + bean.notifyUrl;
                    LogUtils.e(path);
                    IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "YOUR_MINI_PROGRAM_ID"; // 小程序原始ID
                    req.path = path;             //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版

                    // A false result from sendReq only shows a toast; the listener, already given
                    // 100, is not told.
                    boolean q = api.sendReq(req);
                    if (!q) {
                        ToastUtils.show("打开微信失败");
                    }
                    break;

            }

        }
    }
}
