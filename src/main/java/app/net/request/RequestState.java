package app.net.request;

import app.net.source.DataSource;
import app.pay.PayBridge;

import okhttp3.c0_2;

public final class RequestState implements DataSource {
    public String token;

    public final c0_2 response;

    /**
     * Created once per request with capacity 11 and never replaced, since the field is final.
     */
    public final PayBridge buffer = new PayBridge(11);

    public RequestState(c0_2 response) {
        this.response = response;
    }
}
