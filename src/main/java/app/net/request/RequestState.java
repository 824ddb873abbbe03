/*
 * Request holder with a mutable token, the Call.Factory given at construction and its own
 * PayBridge instance.
 */
package app.net.request;

import app.net.source.DataSource;
import app.pay.PayBridge;

import okhttp3.Call;

public final class RequestState implements DataSource {
    public String token;

    public final Call.Factory response;

    public final PayBridge buffer = new PayBridge(11);

    public RequestState(Call.Factory response) {
        this.response = response;
    }
}
