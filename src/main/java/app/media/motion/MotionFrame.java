package app.media.motion;

import app.media.buffer.InputBuffer;

/**
 * Adds a position to the base input buffer; the constructor argument goes straight to the
 * superclass.
 */
public final class MotionFrame extends InputBuffer {

    public long position;

    public MotionFrame(int i) {
        super(i);
    }
}
