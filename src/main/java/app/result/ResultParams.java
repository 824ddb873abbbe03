package app.result;

import app.params.PayPresenter;

/**
 * Parameters added to every session and query string, without replacing what the request set.
 */
public class ResultParams {
    /**
     * One instance for the whole process; a put here reaches every later session.
     */
    public static final PayPresenter defaults = new PayPresenter();
}
