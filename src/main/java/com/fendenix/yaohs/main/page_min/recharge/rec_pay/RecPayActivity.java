/*
 * Runs the payment for one recharge order. onCreate reads the order from the intent, asks the
 * server for channel-specific payment data, and hands that data to Alipay, WeChat, an EwmPop popup
 * or the Fuyou SDK according to the type extra. Outcomes arrive on three routes: the Alipay worker
 * thread, a PayResult event delivered through EventBus to onMessageWxPay, or the server status
 * check in queryPayStatus. onPause and onResume record timestamps and start or stop a
 * CountdownTimer, and queryPayStatus uses those timestamps to decide whether an unpaid answer
 * should close the page. Back presses are ignored, so the page closes through showPaySuccess or
 * finishPaying.
 */
package com.fendenix.yaohs.main.page_min.recharge.rec_pay;

import app.listener.ExpressRefreshListener;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import pay.FuPayCallback;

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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.listener3.CartItemWrapper;

import toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

public class RecPayActivity extends Activity {
    /**
     * Timer started in onResume after the page comes back from a pause. onPause, onDestroy and
     * finishPaying cancel it and set it to null, so at most one timer runs at a time.
     */
    public CountdownTimer payPop;
    /**
     * Order type from the intent, -1 when the extra is absent. It is only passed on to the finish
     * page.
     */
    public int orderType;
    /**
     * Channel from the "type" extra: 0 is WeChat, 1 is Alipay, 20 is the order_info popup, and 23
     * and 24 are Fuyou. It is -1 when the extra is missing, and onCreate then closes the page.
     */
    public int payType;
    public String orderId;
    public String orderNumber;
    /**
     * Sent to the server as payableAmount. It is 0 when the extra is missing, which makes onCreate
     * close the page.
     */
    public double payAmount;

    /**
     * Time of the last onResume in milliseconds. onPause resets it to 0, so it is nonzero only
     * while the page is in front.
     */
    public long resumeTime;
    /**
     * Time of the last onPause. It stays 0 until the first pause, which keeps onResume from
     * starting a timer when the page is first shown.
     */
    public long pauseTime;
    /**
     * Created only when the intent passes the checks in onCreate, so it is null after an early
     * close.
     */
    public XXLoadingOverlay loadingOverlay;


    /**
     * Static method that takes the activity as an argument. It posts the order number and id with
     * order_type 2 and shows success only when the content is Boolean.TRUE. An unpaid answer
     * closes the page only under the timing rules below. A non-success reply or a network error
     * closes the page and shows a toast.
     */
    public static void queryPayStatus(RecPayActivity activity) {
        activity.loadingOverlay.show();

        HashMap<String, Object> params = new HashMap<>();
        params.put("orderNumber", activity.orderNumber);
        params.put("orderId", activity.orderId);
        params.put("order_type", 2);
        OKHttp.post(params, "https://shop.example/api/pay/paymentStatus", new StringCallBack<HttpRoot<Boolean>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<Boolean>> response) {
                if (Boolean.TRUE.equals(response.body().content)) {
                    activity.showPaySuccess();
                } else {
                    // only react within 30 minutes after the page was left
                    long nowTime = System.currentTimeMillis();
                    // The limit is 30 * 60 * 1000 = 1,800,000 ms. If the page was never paused,
                    // pauseTime is 0, the difference is the whole epoch time, and the unpaid
                    // answer is ignored.
                    if (!(nowTime - activity.pauseTime < 30 * 60 * 1000)) {
                        return;
                    }

                    // resumeTime is 0 while the page is paused, so this rule applies only in the
                    // foreground. Example: resumed at R and answered at R+6000, then R+6000 >
                    // R+5000 and the page closes.
                    if (activity.resumeTime > 0 && (System.currentTimeMillis() > activity.resumeTime + 5000)) {
                        activity.finishPaying();
                        return;
                    }

                    // This rule also closes the page within the first 5 seconds back, when the
                    // return came more than 4 seconds after leaving. Example: pause at P and
                    // resume at P+4500 closes the page, while a resume at P+3000 leaves it open.
                    if (activity.resumeTime > activity.pauseTime + 4000) {
                        activity.finishPaying();
                    }
                }
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<Boolean>> response) {
                // The server answered without a success code; the page closes first and then its
                // message is shown.
                activity.finishPaying();
                ToastUtils.show(response.body().message);
            }

            @Override
            public void onError(Response<HttpRoot<Boolean>> response) {
                activity.finishPaying();
                ToastUtils.show("支付失败,请检查网络是否通畅");
            }
        });

    }



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            orderType = intent.getIntExtra("orderType", -1);
            payType = intent.getIntExtra("type", -1);
            orderId = intent.getStringExtra("orderId");
            orderNumber = intent.getStringExtra("orderNumber");
            payAmount = intent.getDoubleExtra("payAmount", 0);
        }
        // A missing type gives -1, a missing amount gives 0, and either one, or a null orderId,
        // closes the page at once without any request.
        if (payType < 0 || payAmount <= 0 || orderId == null) {
            finishPaying();
        } else {

            loadingOverlay = XXLoadingOverlay.with(findViewById(android.R.id.content));
            // Shown before any request. Case 20 hides it in onFinish, and the WeChat branch hides
            // it when sendReq fails or on a network error.
            loadingOverlay.show();
            switch (payType) {
                // Alipay: the body field of the server reply is the order string that PayTask
                // passes on to the Alipay app.
                case 1: {

                    HashMap<String, Object> params = new HashMap<>();
                    params.put("orderId", orderId);
                    params.put("payableAmount", payAmount);
                    params.put("orderNumber", orderNumber);
                    params.put("channel", 2);
                    params.put("order_type", 2);
                    OKHttp.post(params, "https://shop.example/api/pay/aliPay", new StringCallBack<HttpRoot<WxPayBean>>(MyApp.instance) {
                        @Override
                        public void onSuccessPerfect(Response<HttpRoot<WxPayBean>> response) {
                            String payInfo = response.body().content.getBody();
                            // Built on the main thread before the worker starts. Its onCancel
                            // handles any result other than 9000.
                            CartItemWrapper resultHandler = new CartItemWrapper(RecPayActivity.this, 20);
                            // the payment request runs on its own thread; resultStatus 9000 means paid
                            new Thread(() -> {
                                // payV2 blocks until the user finishes in Alipay, which is why it
                                // runs off the main thread. The true argument asks Alipay to show
                                // its own loading indicator.
                                Map<String, String> result = new PayTask(RecPayActivity.this).payV2(payInfo, true);
                                // Switches back to the main thread before touching the activity or
                                // starting the finish page.
                                runOnUiThread(() -> {
                                    if ("9000".equals(result.get("resultStatus"))) showPaySuccess();
                                    else resultHandler.onCancel();
                                });
                            }).start();
                        }

                        @Override
                        public void onSuccessOther(Response<HttpRoot<WxPayBean>> response) {
                            finishPaying();
                            ToastUtils.show(response.body().message);
                        }

                        @Override
                        public void onError(Response<HttpRoot<WxPayBean>> response) {
                            finishPaying();
                            ToastUtils.show("支付失败,请检查网络是否通畅");
                        }
                    });
                    break;
                }
                // The server returns order_info, which EwmPop shows together with the amount and
                // the order number. Any popup event ends the page through PayCloseListener.
                case 20: {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("orderNumber", orderNumber);
                    params.put("payableAmount", payAmount);
                    params.put("orderId", orderId);
                    params.put("payType", 20);
                    params.put("channel", 1);
                    params.put("order_type", 2);
                    // This callback is bound to the activity rather than MyApp.instance.
                    OKHttp.post(params, "https://shop.example/api/pay/agriculturalJspay", new StringCallBack<HttpRoot<EwmBean>>(RecPayActivity.this) {
                        @Override
                        public void onSuccessPerfect(Response<HttpRoot<EwmBean>> response) {
                            // A null content or an empty order_info closes the page without a
                            // message.
                            if (response.body().content != null && !TextUtils.isEmpty(response.body().content.order_info)) {
                                EwmPop ewmPop = new EwmPop(RecPayActivity.this, 1, response.body().content.order_info,
                                        RecPayActivity.this.payAmount + "", RecPayActivity.this.orderNumber);
                                ewmPop.setOnViewChangeListener(new PayCloseListener(RecPayActivity.this));
                                ewmPop.show();
                            } else {
                                finishPaying();
                            }
                        }

                        @Override
                        public void onError(Response<HttpRoot<EwmBean>> response) {
                            finishPaying();
                            ToastUtils.show("支付失败");
                        }

                        // Hides the overlay once this request has completed, whatever its outcome.
                        @Override
                        public void onFinish() {
                            loadingOverlay.hide();
                        }
                    });
                    break;
                }
                // WeChat: the server supplies the prepay fields that PayReq needs. This branch
                // ends after sendReq, and the outcome is handled by onMessageWxPay when a
                // PayResult event is posted.
                case 0: {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("orderId", orderId);
                    params.put("payableAmount", payAmount);
                    params.put("orderNumber", orderNumber);
                    params.put("channel", 2);
                    params.put("order_type", 2);

                    OKHttp.post(params, "https://shop.example/api/pay/wechatPay", new StringCallBack<HttpRoot<WxPayBean>>(MyApp.instance) {
                        @Override
                        public void onSuccessPerfect(Response<HttpRoot<WxPayBean>> response) {
                            WxPayBean data = response.body().content;
                            PayReq request = new PayReq();
                            request.appId = "YOUR_WECHAT_APP_ID";
                            request.partnerId = data.getPartnerid();
                            request.prepayId = data.getPrepayid();
                            request.packageValue = data.getPayPackage();
                            request.nonceStr = data.getNoncestr();
                            request.timeStamp = data.getTimestamp();
                            request.sign = data.getSign();
                            // The API object is registered with the app id before sending. A false
                            // return from sendReq means the request was not handed to WeChat, so
                            // the page closes.
                            IWXAPI api = WXAPIFactory.createWXAPI(RecPayActivity.this, null);
                            api.registerApp("YOUR_WECHAT_APP_ID");
                            if (!api.sendReq(request)) {
                                ToastUtils.show("支付失败");
                                finishPaying();
                                loadingOverlay.hide();
                            }
                        }

                        @Override
                        public void onSuccessOther(Response<HttpRoot<WxPayBean>> response) {
                            ToastUtils.show(response.body().message);
                            finishPaying();
                        }

                        @Override
                        public void onError(Response<HttpRoot<WxPayBean>> response) {
                            loadingOverlay.hide();
                            finishPaying();
                            ToastUtils.show("支付失败,请检查网络是否通畅");
                        }
                    });
                    break;
                }
                // Both Fuyou types share one request; startFuyouPay chooses the SDK route from the
                // type.
                case 23:
                case 24: {
                    startFuyouPay(payType);
                    break;
                }
                // Any other type shows a failure toast without closing the page.
                default: {
                    ToastUtils.show("支付失败");
                    break;
                }
            }
        }

        // Runs on every path, including an early close, so the unregister in onDestroy always has
        // a matching register.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops PayResult events from reaching a destroyed page.
        EventBus.getDefault().unregister(this);
        if (this.payPop != null) {
            this.payPop.cancel();
            this.payPop = null;
        }

    }

    /**
     * Delivered on the main thread. Status 1 counts as paid, and any other status closes the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageWxPay(PayResult event) {
        if (event.getStatus() == 1) {
            showPaySuccess();
        } else {
            finishPaying();
        }
    }

    /**
     * finish() only schedules the close, so the timer is still cancelled by the lines after it.
     */
    public final void finishPaying() {
        finish();

        if (payPop != null) {
            payPop.cancel();
            payPop = null;
        }
    }

    /**
     * Posts OrderPay(0, orderNumber) to other subscribers, then opens the finish page and closes
     * this one. The finish page's orderId extra carries the order number.
     */
    public final void showPaySuccess() {
        EventBus.getDefault().post(new OrderPay(0, orderNumber));

        Intent intent = new Intent(RecPayActivity.this, RecPayFinishActivity.class);
        intent.putExtra("orderType", orderType);
        intent.putExtra("orderId", orderNumber);
        startActivity(intent);
        finish();

    }

    /**
     * Back presses do nothing, so the user cannot leave the page while a payment is in progress.
     */
    @Override
    public final void onBackPressed() {
    }

    /**
     * Clearing resumeTime means queryPayStatus cannot close the page while the user is away in the
     * payment app. The timer stays stopped until the page returns.
     */
    @Override
    public final void onPause() {
        super.onPause();
        resumeTime = 0;
        pauseTime = System.currentTimeMillis();
        if (payPop != null) {
            payPop.cancel();
            payPop = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        resumeTime = System.currentTimeMillis();
        // pauseTime > 100 holds only after at least one onPause, so the first showing starts no
        // timer. The null check prevents a second timer.
        if (payPop == null && pauseTime > 100) {
            payPop = new CountdownTimer(17, false);
            payPop.start(20000, 3000, new ExpressRefreshListener(this, 20));
        }
    }



    /**
     * Copies the FyBean fields from the server one by one into the SDK's parameter model. Type 23
     * uses the WX_MINI_PROGRAM route with a FuPayCallback, and type 24 uses ALIPAYJL with an
     * ImageEngineProvider.
     */
    public final void startFuyouPay(int payType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderNumber", orderNumber);
        params.put("orderId", orderId);
        params.put("payableAmount", payAmount);
        params.put("type", payType);
        params.put("order_type", 2);
        OKHttp.post(params, "https://shop.example/api/pay/fuYouAppPay", new StringCallBack<HttpRoot<FyBean>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<FyBean>> response) {
                FyBean data = response.body().content;
                FUPayParamModel model = new FUPayParamModel();
                model.mchntCd = data.mchntCd;
                model.orderId = data.orderId;
                model.orderAmt = data.orderAmt;
                model.orderDate = data.orderDate;
                model.backNotifyUrl = data.backNotifyUrl;
                model.goodsName = data.goodsName;
                model.goodsDetail = data.goodsDetail;
                model.orderTmStart = data.orderTmStart;
                model.orderTmEnd = data.orderTmEnd;
                model.order_token = data.order_token;

                model.isHideQueryDialog = true;

                // The production environment is set on every call, before startPayType.
                FUPaySDK.setPayEnvType(EnvType.PRO);
                if (payType == 23) {
                    FUPaySDK.startPayType(RecPayActivity.this, FUPayType.WX_MINI_PROGRAM, model, new FuPayCallback(8));
                } else {
                    FUPaySDK.startPayType(RecPayActivity.this, FUPayType.ALIPAYJL, model, new ImageEngineProvider(8));
                }
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<FyBean>> response) {
                finishPaying();
                ToastUtils.show(response.body().message);
            }

            @Override
            public void onError(Response<HttpRoot<FyBean>> response) {
                finishPaying();
                ToastUtils.show("支付失败,请检查网络是否通畅");
            }
        });
    }
}
