// Stand-in for the FUPay (talvatia) pay SDK: the page that takes the ICBC bank's answer. It keeps
// the last answer and closes; no payment is confirmed from here.
package com.talvatia.pay.lib.bank.activity.payresult;

import android.app.Activity;

public class IcbcPayResultActivity extends Activity {
    public pb.a_2 lastResp;
    public pb.b_2 lastErr;

    public void onResp(pb.a_2 resp) {
        lastResp = resp;
        finish();
    }

    public void onErr(pb.b_2 err) {
        lastErr = err;
        finish();
    }
}
