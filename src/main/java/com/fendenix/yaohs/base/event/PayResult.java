package com.fendenix.yaohs.base.event;

/**
 * EventBus event of a WeChat payment's outcome: status 1 paid, 0 failed.
 */
public class PayResult {
    private final int status;
    private final String message;

    /**
     * Both fields are final, so a posted result cannot change under any subscriber.
     */
    public PayResult(int status, String message) {
        this.status = status;
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
