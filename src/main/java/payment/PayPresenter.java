package payment;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import payresult.PayResultReporter;

/**
 * One bank-SDK payment: the channel it goes through (11 = CCB, whose result page reports a
 * failure itself), the page it runs on, and what is made of the pay server's answer.
 */
public class PayPresenter {
    public int payChannel;
    public Activity activity;

    /**
     * Reports the answer's "code" and "msg" ("0" = paid); an empty or unreadable answer is a
     * failure.
     */
    public void handleResult(String result) {
        JSONObject answer = null;
        try {
            // An unparsable answer is swallowed and leaves answer null, so it is reported as a
            // failure below.
            answer = TextUtils.isEmpty(result) ? null : JSON.parseObject(result);
        } catch (Exception ignored) {
        }
        // An answer without a "code" is a failure with the generic message. Its own "msg" is
        // dropped.
        if (answer == null || TextUtils.isEmpty(answer.getString("code"))) {
            PayResultReporter.report("-1", "支付失败，请重试。");
            return;
        }
        PayResultReporter.report(answer.getString("code"), answer.getString("msg"));
    }
}
