/*
 * Takes an order's ID, number, amount and pay type from the launching intent and asks the backend
 * for payment parameters for the chosen channel. It then hands them to WeChat (type 0), Alipay's
 * PayTask (1), the Fuyou SDK (23, 24), or a QR popup (20). Results return through the PayResult
 * event, the Alipay result on the UI thread, the popup listener, or queryPayStatus, which weighs
 * pauseTime and resumeTime to decide whether to keep waiting or close. Success always ends in
 * goToPaySuccess; every failure ends in closePage, which also stops the polling timer that
 * onResume starts after a pause.
 */
package com.fendenix.yaohs.main.page_min.coupon_shop.coupon_pay;

import app.listener.ExpressRefreshListener;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.XXLoadingOverlay;
import com.fendenix.yaohs.base.event.PayResult;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.common.OrderPay;
import com.fendenix.yaohs.bean.common.WxPayBean;
import com.fendenix.yaohs.bean.pay_bean.EwmBean;
import com.fendenix.yaohs.bean.pay_bean.FyBean;
import com.fendenix.yaohs.main.page_home.study_pay.CountdownTimer;
import com.fendenix.yaohs.module.pay_new.pop.EwmPop;
import com.fendenix.yaohs.tools.ImageEngineProvider;
import com.alipay.sdk.app.PayTask;
import com.talvatia.pay.sdk.EnvType;
import com.talvatia.pay.sdk.FUPayParamModel;
import com.talvatia.pay.sdk.FUPaySDK;
import com.talvatia.pay.sdk.FUPayType;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.listener3.CartItemWrapper;

import pay.FuPayCallback;

import toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CouponPayActivity extends Activity {

    public static final int NO_VALUE = 0;
    /**
     * Not used for routing here; only forwarded unchanged to CouponPayFinishActivity.
     */
    public int orderType;
    /**
     * Selects the switch branch in onCreate; -1 when the extra is missing, which the entry check
     * rejects.
     */
    public int payType;
    public String orderId;
    public String orderNumber;
    public double payAmount;
    /**
     * Created only in onResume and stopped and nulled by closePage, onPause and onDestroy, so at
     * most one instance runs at a time.
     */
    public CountdownTimer pollTimer;
    public XXLoadingOverlay loadingOverlay;
    /**
     * Wall-clock millis of the last onPause; stays 0 until the first pause, which is how onResume
     * skips polling on the first show.
     */
    public long pauseTime;
    /**
     * Reset to 0 in onPause, so a non-zero value means the page is currently in the foreground.
     */
    public long resumeTime;//恢复到onResume的时间

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            orderType = intent.getIntExtra("orderType", -1);
            payType = intent.getIntExtra("type", -1);
            orderId = intent.getStringExtra("orderId");
            orderNumber = intent.getStringExtra("orderNumber");
            payAmount = intent.getDoubleExtra("payAmount", 0);
        }
        // If the intent itself is null the fields keep their Java defaults (payType 0, payAmount
        // 0), so the amount test still closes the page; orderNumber is not checked.
        if (payType < 0 || payAmount <= 0 || orderId == null) {
            closePage();
        } else {
            // The overlay is attached to the root content view and shown before any request, so it
            // exists for every later callback and for queryPayStatus.
            loadingOverlay = XXLoadingOverlay.with((ViewGroup) findViewById(android.R.id.content));
            loadingOverlay.show();
            switch (payType) {
                case 0:
                    HashMap<String, Object> values_wechat = new HashMap<>();
                    values_wechat.put("orderId", orderId);
                    values_wechat.put("payableAmount", payAmount);
                    values_wechat.put("orderNumber", orderNumber);
                    values_wechat.put("channel", 2);
                    values_wechat.put("order_type", 4);
                    OKHttp.post(values_wechat, "https://store.example/api/pay/wechatPay", new StringCallBack<HttpRoot<WxPayBean>>(MyApp.instance) {
                        @Override
                        public void onSuccessPerfect(Response<HttpRoot<WxPayBean>> response) {
                            WxPayBean wxPayBean = response.body().content;
                            // Nothing here reads the payment outcome; the page stays open until
                            // onMessageWxPay gets a PayResult or the resume polling decides.
                            IWXAPI msgApi = WXAPIFactory.createWXAPI(CouponPayActivity.this, null);
                            PayReq request = new PayReq();
                            request.appId = "YOUR_WECHAT_APP_ID";
                            request.partnerId = wxPayBean.getPartnerid();
                            request.prepayId = wxPayBean.getPrepayid();
                            request.packageValue = wxPayBean.getPayPackage();
                            request.nonceStr = wxPayBean.getNoncestr();
                            request.timeStamp = wxPayBean.getTimestamp();
                            request.sign = wxPayBean.getSign();
                            msgApi.registerApp("YOUR_WECHAT_APP_ID");
                            // False means the request was not handed off, so the page closes at
                            // once instead of waiting.
                            boolean successWX = msgApi.sendReq(request);
                            if (!successWX) {
                                ToastUtils.show("支付失败");
                                closePage();
                                loadingOverlay.hide();
                            }
                        }

                        @Override
                        public void onSuccessOther(Response<HttpRoot<WxPayBean>> response) {
                            ToastUtils.show(response.body().message);
                            closePage();
                        }

                        @Override
                        public void onError(Response<HttpRoot<WxPayBean>> response) {
                            loadingOverlay.hide();
                            closePage();
                            ToastUtils.show("支付失败,请检查网络是否通畅");
                        }
                    });
                    break;
                case 1:
                    HashMap<String, Object> values_ali = new HashMap<>();
                    values_ali.put("orderId", orderId);
                    values_ali.put("payableAmount", payAmount);
                    values_ali.put("orderNumber", orderNumber);
                    values_ali.put("channel", 2);
                    values_ali.put("order_type", 4);
                    OKHttp.post(values_ali, "https://store.example/api/pay/aliPay", new StringCallBack<HttpRoot<WxPayBean>>(MyApp.instance) {
                        @Override
                        public void onSuccessPerfect(Response<HttpRoot<WxPayBean>> response) {
                            // The Alipay response reuses WxPayBean; its body field carries the
                            // order string passed straight to payV2.
                            String body = response.body().content.getBody();
                            // Kind 18 closes this page when the payment is cancelled; the payment work
                            // runs on a new thread rather than the main thread.
                            CartItemWrapper payListener = new CartItemWrapper(CouponPayActivity.this, 18);
                            // 支付任务在单独的线程中执行; resultStatus 9000 means paid
                            new Thread(() -> {
                                Map<String, String> result = new PayTask(CouponPayActivity.this).payV2(body, true);
                                // Switching back to the UI thread matters because goToPaySuccess
                                // starts an activity and finishes this one.
                                runOnUiThread(() -> {
                                    if ("9000".equals(result.get("resultStatus"))) goToPaySuccess();
                                    else payListener.onCancel();
                                });
                            }).start();
                        }

                        @Override
                        public void onSuccessOther(Response<HttpRoot<WxPayBean>> response) {
                            closePage();
                            ToastUtils.show(response.body().message);
                        }

                        @Override
                        public void onError(Response<HttpRoot<WxPayBean>> response) {
                            closePage();
                            ToastUtils.show("支付失败,请检查网络是否通畅");
                        }
                    });
                    break;
                case 23:
                case 24:
                    // Both codes share one backend call; requestFuyouPay chooses the SDK pay type
                    // from the same value.
                    requestFuyouPay(payType);
                    break;
                case 20:
                    HashMap<String, Object> values_ny = new HashMap<>();
                    values_ny.put("orderNumber", orderNumber);
                    values_ny.put("payableAmount", payAmount);
                    values_ny.put("orderId", orderId);
                    values_ny.put("payType", 20);
                    // This branch sends channel 1 and an explicit payType, unlike the WeChat and
                    // Alipay requests.
                    values_ny.put("channel", 1);
                    values_ny.put("order_type", 4);
                    OKHttp.post(values_ny, "https://store.example/api/pay/agriculturalJspay", new StringCallBack<HttpRoot<EwmBean>>(this) {

                        @Override
                        public void onFinish() {
                            // onFinish hides the overlay for every outcome of this request, so the
                            // callbacks below need not do it.
                            loadingOverlay.hide();
                        }

                        @Override
                        public void onSuccessPerfect(Response<HttpRoot<EwmBean>> response) {
                            if (response.body().content != null && !TextUtils.isEmpty(response.body().content.order_info)) {
                                // The amount is passed as text through string concatenation, e.g.
                                // 12.5 becomes "12.5"; the listener closes the page on any
                                // callback from the popup.
                                EwmPop ewmPop = new EwmPop(CouponPayActivity.this, 1, response.body().content.order_info, payAmount + "", orderNumber);
                                ewmPop.setOnViewChangeListener(new CouponPayPopCallback(CouponPayActivity.this));
                                ewmPop.show();
                            } else {
                                closePage();
                            }
                        }

                        @Override
                        public void onError(Response<HttpRoot<EwmBean>> response) {
                            closePage();
                            ToastUtils.show("支付失败");
                        }
                    });
                    break;
                default:
                    // An unknown payType only shows a toast; the page is not closed here and the
                    // overlay stays visible.
                    ToastUtils.show("支付失败");
                    break;
            }
        }
        // Registration happens on every path, including after closePage, so the unregister in
        // onDestroy always has a match.
        EventBus.getDefault().register(this);
    }

    /**
     * Static and given the activity explicitly, so a caller holding only the activity reference
     * can run a status check.
     */
    public static void queryPayStatus(CouponPayActivity mActivity) {
        mActivity.loadingOverlay.show();
        HashMap<String, Object> values_wechat = new HashMap<>();
        values_wechat.put("orderNumber", mActivity.orderNumber);
        values_wechat.put("orderId", mActivity.orderId);
        values_wechat.put("order_type", 4);
        OKHttp.post(values_wechat, "https://store.example/api/pay/paymentStatus", new StringCallBack<HttpRoot<Boolean>>(MyApp.instance) {

            // Timing example: pause at t=0, resume at t=3s. A check at t=6s keeps waiting, because
            // 6 is not past 3+5 and 3 is not past 0+4. A check at t=9s closes the page, because 9
            // > 8.
            @Override
            public void onSuccessPerfect(Response<HttpRoot<Boolean>> response) {
                // A true content goes to the success page. A false or null content falls to the
                // polling rules.
                if (Boolean.TRUE.equals(response.body().content)) {
                    mActivity.goToPaySuccess();
                } else {
                    long checkTime = System.currentTimeMillis();
                    // 离开页面30分钟内，回到页面一段时间后仍未支付则关闭页面
                    if (checkTime - mActivity.pauseTime < 1000 * 60 * 30) {
                        // resumeTime is 0 while the page is paused, so this
                        // five-seconds-after-resume rule only applies in the foreground.
                        if (mActivity.resumeTime > 0) {
                            checkTime = System.currentTimeMillis();
                            if (checkTime > mActivity.resumeTime + 1000 * 5) {
                                mActivity.closePage();
                                return;
                            }
                        }
                        // Closes when the absence lasted over 4 s. Example: paused at 0 and
                        // resumed at 10s gives 10 > 4, so the page closes. A background check
                        // (resumeTime 0) never passes this test.
                        if (mActivity.resumeTime > mActivity.pauseTime + 1000 * 4) {
                            mActivity.closePage();
                        }
                    }
                }
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<Boolean>> response) {
                mActivity.closePage();
                ToastUtils.show(response.body().message);
            }

            @Override
            public void onError(Response<HttpRoot<Boolean>> response) {
                mActivity.closePage();
                ToastUtils.show("支付失败,请检查网络是否通畅");
            }
        });
    }

    /**
     * 使用富友支付
     */
    public void requestFuyouPay(int payType) {
        // The pay type goes to the backend under "type" so it can prepare parameters for the
        // matching Fuyou channel.
        HashMap<String, Object> values_ali = new HashMap<>();
        values_ali.put("orderNumber", orderNumber);
        values_ali.put("orderId", orderId);
        values_ali.put("payableAmount", payAmount);
        values_ali.put("type", payType);
        values_ali.put("order_type", 4);
        OKHttp.post(values_ali, "https://store.example/api/pay/fuYouAppPay", new StringCallBack<HttpRoot<FyBean>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<FyBean>> response) {
                // The SDK model is filled only from server fields; no field is computed on the
                // device.
                FyBean data = response.body().content;
                FUPayParamModel paramModel = new FUPayParamModel();//初始化参数实体
                paramModel.mchntCd = data.mchntCd;//商户ID
                paramModel.orderId = data.orderId;//订单号
                paramModel.orderAmt = data.orderAmt;//订单金额
                paramModel.orderDate = data.orderDate;//订单日期
                paramModel.backNotifyUrl = data.backNotifyUrl;//支付结果后台回调地址
                paramModel.goodsName = data.goodsName;//商品名称
                paramModel.goodsDetail = data.goodsDetail;
                paramModel.orderTmStart = data.orderTmStart;
                paramModel.orderTmEnd = data.orderTmEnd;
                paramModel.order_token = data.order_token;
                paramModel.isHideQueryDialog = true;//控制是否隐藏查询 Dialog
                // 使用生产环境
                FUPaySDK.setPayEnvType(EnvType.PRO);
                // 23 maps to the WeChat mini-program type; any other value reaching here (only 24
                // from onCreate) uses ALIPAYJL.
                if (payType == 23) {
                    FUPaySDK.startPayType(CouponPayActivity.this, FUPayType.WX_MINI_PROGRAM, paramModel, new FuPayCallback(6));
                } else {
                    FUPaySDK.startPayType(CouponPayActivity.this, FUPayType.ALIPAYJL, paramModel, new ImageEngineProvider(6));
                }
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<FyBean>> response) {
                closePage();
                ToastUtils.show(response.body().message);
            }

            @Override
            public void onError(Response<HttpRoot<FyBean>> response) {
                closePage();
                ToastUtils.show("支付失败,请检查网络是否通畅");
            }
        });
    }

    /**
     * finish() only schedules destruction, so stopping the timer right after still prevents
     * further ticks. Nulling the timer makes repeat calls harmless and lets onResume create a
     * fresh one.
     */
    public void closePage() {
        finish();
        if (pollTimer != null) {
            pollTimer.stop();
            pollTimer = null;
        }
    }

    /**
     * MAIN thread mode keeps goToPaySuccess and finish on the UI thread; status 1 counts as paid,
     * and every other value closes the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageWxPay(PayResult event) {
        if (event.getStatus() == 1) {
            goToPaySuccess();
        } else {
            closePage();
        }
    }

    public void goToPaySuccess() {
        // Other subscribers learn of the paid order number before the finish page opens.
        EventBus.getDefault().post(new OrderPay(0, orderNumber));
        Intent rec_pay = new Intent(this, CouponPayFinishActivity.class);
        rec_pay.putExtra("orderType", orderType);
        // The order number is sent under the key "orderId"; CouponPayFinishActivity reads only
        // orderType.
        rec_pay.putExtra("orderId", orderNumber);
        startActivity(rec_pay);
        finish();
    }

    /**
     * Left empty so the back key cannot leave mid-payment; the page exits only through closePage
     * or goToPaySuccess.
     */
    @Override
    public void onBackPressed() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (pollTimer != null) {
            pollTimer.stop();
            pollTimer = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing resumeTime and stamping pauseTime feeds the timing rules in queryPayStatus.
        resumeTime = 0;
        pauseTime = System.currentTimeMillis();
        if (pollTimer != null) {
            pollTimer.stop();
            pollTimer = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeTime = System.currentTimeMillis();
        if (pollTimer == null) {
            // pauseTime above 100 means at least one onPause has happened, so polling starts only
            // on a return to the page. The timer gets 20 000 and 3 000 ms with a listener bound to
            // this activity.
            if (pauseTime > 100) {
                pollTimer = new CountdownTimer(17, false);
                pollTimer.start(1000 * 20, 1000 * 3, new ExpressRefreshListener(this, 18));
            }
        }
    }

}
