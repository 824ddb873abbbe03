package app.concurrent;

import app.context.Owner;
import app.slot.SlotHandler;

/**
 * Holds a value and a handler for each of a fixed number of slots.
 */
public final class IndexedSlots {
    public final Object[] values;
    public final SlotHandler[] handlers;

    /**
     * Both arrays have presetSize entries, starting as null, and index i pairs values[i] with
     * handlers[i]; a negative size throws.
     */
    public IndexedSlots(Owner owner, int presetSize) {
        values = new Object[presetSize];
        handlers = new SlotHandler[presetSize];
    }
}
