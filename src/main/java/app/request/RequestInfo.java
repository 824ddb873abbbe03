package app.request;

import app.params.PayPresenter;

/**
 * A speech request: the parameters its caller set.
 */
public class RequestInfo {
    public final PayPresenter source;

    public RequestInfo(PayPresenter source) {
        // A null source becomes an empty PayPresenter, so source is never null.
        this.source = source == null ? new PayPresenter() : source;
    }
}
