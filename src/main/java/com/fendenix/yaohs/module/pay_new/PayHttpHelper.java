/*
 * Builds form maps for the payment endpoints, posts them through OKHttp, and hands each reply to a
 * callback wrapper bound to the caller's listener or callback. applyBankPay and confirmBankPay
 * make up a card payment, and the confirm step also sends thpinfo and smscode. payOrder and
 * payThirdPartyApp start a payment whose result reaches the given listener. openAlipay and
 * launchMiniProgram take such a result and hand control to Alipay or a WeChat mini program.
 */
package com.fendenix.yaohs.module.pay_new;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.pay_bean.PayGetBean;
import com.fendenix.yaohs.bean.pay_bean.PostPayBean;
import com.fendenix.yaohs.module.pay_new.pop.CardPayCodeInitCallback;
import com.fendenix.yaohs.module.pay_new.pop.CardPayCodeSendCallback;
import com.fendenix.yaohs.tools.item_goods.CommonHelper;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import toast.ToastUtils;

/**
 * Declared abstract with only static methods, so callers use it without creating instances.
 */
public abstract class PayHttpHelper {

    /**
     * 一卡通支付
     */
    public static void confirmBankPay(PostPayBean payBean, CardPayCodeSendCallback callback) {
        Map<String, Object> m = new HashMap<>();
        m.put("bank_id", payBean.bank_id);
        m.put("orderNumber", payBean.orderNumber);
        m.put("unique_id", payBean.unique_id);
        m.put("thpinfo", payBean.thpinfo);
        m.put("smscode", payBean.smscode);
        // channel is fixed at 1 in all four requests built by this class.
        m.put("channel", 1);
        OKHttp.post(m, "https://shop.example/api/pay/bankPayConfirm", new PayObjectCallBack(MyApp.instance, callback));
    }

    /**
     * 申请一卡通支付
     */
    public static void applyBankPay(PostPayBean payBean, CardPayCodeInitCallback callback) {
        Map<String, Object> m = new HashMap<>();
        m.put("bank_id", payBean.bank_id);
        m.put("orderNumber", payBean.orderNumber);
        m.put("channel", 1);
        OKHttp.post(m, "https://shop.example/api/pay/bankPayApply", new PayCodeCardCallBack(MyApp.instance, callback));
    }

    /**
     * 调取支付接口
     */
    public static void payOrder(PostPayBean payBean, OnAppListener.OnHttpListener listener) {
        Map<String, Object> m = new HashMap<>();
        m.put("payType", payBean.payType);
        m.put("orderId", payBean.orderId);
        m.put("orderNumber", payBean.orderNumber);
        m.put("payableAmount", payBean.payableAmount);
        m.put("order_type", payBean.order_type);
        // fqnum is sent only when non-empty, so a null or "" value omits the key rather than
        // posting an empty field.
        if (!TextUtils.isEmpty(payBean.fqnum)) m.put("fqnum", payBean.fqnum);
        m.put("channel", 1);
        OKHttp.post(m, "https://shop.example/api/pay/payOrder", new PayGetCallBack(MyApp.instance, listener));
    }

    /**
     * 展示微信小程序
     */
    public static void launchMiniProgram(Context context, PayGetBean payBean) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        // generateMiniPath receives the bean itself as its argument. The resulting path is logged
        // at error level before the request is sent.
        String path = payBean.generateMiniPath(payBean);
        LogUtils.e(path);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";
        req.path = path;
        // The release build of the mini program is always requested.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;//微信正式版
        api.sendReq(req);
    }

    /**
     * 用浏览器打开支付宝APP应用并跳转到扫码界面(异常情况会在浏览器中生成二维码)
     *
     * @param qrCode 支付宝官方二维码URL
     */
    public static void openAlipay(Context context, String qrCode) {
        // A null context or a null or empty qrCode shows a toast and opens nothing.
        if (context == null || TextUtils.isEmpty(qrCode)) {
            ToastUtils.show("支付参数异常");
            return;
        }
        // The bare scheme URI is only a probe: resolving it tells whether any installed app
        // handles alipays links.
        String str = "alipays://platformapi/startApp";
        final Intent alipayIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(str));
        if (alipayIntent.resolveActivity(context.getPackageManager()) != null) {
            //符合条件就立刻拉起
            str = "alipays://platformapi/startapp?saId=10000007&qrcode=" + qrCode;
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(str)));
        } else {
            //否则只能打开网页版
            str = qrCode;
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(str)));
        }
    }

    /**
     * 进入app扫码支付
     */
    public static void payThirdPartyApp(CashRegisterPayActivity activity, PostPayBean payBean, int payType, OnAppListener.OnViewChangeListener listener) {
        // Unlike payOrder, order_type and payType go through CommonHelper.putPair, and orderSource
        // is fixed at "01".
        Map<String, Object> m = new HashMap<>();
        m.put("orderNumber", payBean.orderNumber);//订单号
        m.put("payableAmount", payBean.payableAmount);//金额
        m.put("orderId", payBean.orderId);//订单号
        CommonHelper.putPair(payBean.order_type, m, "order_type", payType, "payType");
        m.put("orderSource", "01");
        m.put("channel", 1);
        // XYPlayCallBack is given the activity, the listener and payType. The other requests here
        // pass MyApp.instance instead.
        OKHttp.post(m, "https://shop.example/api/pay/tpPayApp",
                new XYPlayCallBack(activity, listener, activity, payType));
    }

}
