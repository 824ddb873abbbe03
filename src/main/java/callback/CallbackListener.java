package callback;

/**
 * Told of an event by code, with the event's data.
 */
public interface CallbackListener {
    /**
     * The sender fixes the meaning of each type; data may be empty.
     */
    void onCallback(int type, Object... data);
}
