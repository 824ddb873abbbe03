package pay;

/**
 * Receives the result of a load posted back to its thread: the value, or the failure code.
 */
public interface PayPresenter {
    /**
     * value is the loaded result; a failed load goes to onFailed with its code instead.
     */
    void onLoaded(Object value);

    void onFailed(int code);
}
