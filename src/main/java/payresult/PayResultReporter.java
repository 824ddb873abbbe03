package payresult;

import com.fendenix.yaohs.base.event.PayResult;

import org.greenrobot.eventbus.EventBus;

/**
 * Tells the app how a bank-SDK payment ended, as the same PayResult event the WeChat payment posts:
 * code "0" is paid, any other code (such as "-1") failed.
 */
public final class PayResultReporter {
    private PayResultReporter() {
    }

    public static void report(String code, String message) {
        // "0".equals also copes with a null code, which counts as failed. PayResult gets 1 for
        // paid and 0 otherwise.
        EventBus.getDefault().post(new PayResult("0".equals(code) ? 1 : 0, message));
    }
}
