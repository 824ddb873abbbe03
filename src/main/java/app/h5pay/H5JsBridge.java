/*
 * Gives page script in the payment web view two entry points. `sdkCallBack` turns a query-style
 * result string into a map, hands it to the app-wide `PayBridge`, and closes the payment activity.
 * `showFinish` forwards a signal to that activity.
 */
package app.h5pay;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import app.pay.PayBridge;

import com.ccb.ifpaysdk.activity.H5PayActivity;

import java.util.HashMap;

import state.AppStateHolder;

public final class H5JsBridge {
    public final H5PayActivity activity;

    public H5JsBridge(H5PayActivity h5PayActivity) {
        this.activity = h5PayActivity;
    }

    @JavascriptInterface
    public void sdkCallBack(String result) {
        // The bridge is read from `AppStateHolder` on each callback instead of being held by this
        // object.
        PayBridge payBridge = AppStateHolder.bridge;
        HashMap hashMap = new HashMap<>();
        // An empty or null result still dispatches, with an empty map.
        if (!TextUtils.isEmpty(result)) {
            // Parses "key=value&key=value"; a key without a value maps to an empty string
            for (String pair : result.split("[&]")) {
                String[] split = pair.split("[=]");
                // Traced: "a=1&b&=x" gives a→"1", b→"", and ""→"x". A pair like "c=1=2" keeps only
                // "1".
                if (1 < split.length) {
                    hashMap.put(split[0], split[1]);
                } else if (!TextUtils.isEmpty(split[0])) {
                    hashMap.put(split[0], "");
                }
            }
        }
        // The map is dispatched before `finish`, so the receiver gets it while the activity is
        // still alive.
        payBridge.dispatchResult(hashMap);
        this.activity.finish();
    }

    @JavascriptInterface
    public void showFinish() {
        // Sends only an empty message with code 0; what happens next is decided by the activity.
        this.activity.g.sendEmptyMessage(0);
    }
}
