// Stand-in for the FUPay (talvatia) pay SDK: there is no pay channel here, so every payment ends
// unpaid (cancelled): the callback hears isSuc false, later on the main thread. Only a test can
// make the next payment answer paid, through setNextResultForTest; main code never sets it.
package com.talvatia.pay.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class FUPaySDK {
    public static final String CODE_PAID = "0000";
    public static final String CODE_CANCELLED = "-2";

    private static String wxAppId;
    private static EnvType envType = EnvType.PRO;
    private static boolean nextPaid;

    private FUPaySDK() {
    }

    public static void initWXApi(String appId) {
        wxAppId = appId;
    }

    public static void setPayEnvType(EnvType type) {
        envType = type;
    }

    /** For tests only: the next startPayType answers paid (true) or cancelled (false); used once. */
    public static void setNextResultForTest(boolean paid) {
        nextPaid = paid;
    }

    /**
     * activity, type and model are ignored here; the real SDK uses them to open the chosen pay
     * channel.
     */
    public static void startPayType(Activity activity, FUPayType type, FUPayParamModel model, FUPayCallBack callBack) {
        boolean paid = nextPaid;
        nextPaid = false;
        if (callBack == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (paid) {
                callBack.payResultCallBack(true, CODE_PAID, "支付成功");
            } else {
                callBack.payResultCallBack(false, CODE_CANCELLED, "支付已取消");
            }
        });
    }
}
