package app.slot;

/**
 * Handles the value held in one slot.
 */
public interface SlotHandler {
    /**
     * index is the slot's position; value is whatever the slot holds.
     */
    void handle(int index, Object value);
}
