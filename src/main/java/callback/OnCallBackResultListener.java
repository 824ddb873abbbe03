/*
 * Callback contract that hands a listener a raw Map of result parameters.
 */
package callback;

import java.util.Map;

public interface OnCallBackResultListener {
    void onCallBackResult(Map params);
}
