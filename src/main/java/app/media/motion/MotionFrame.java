/*
 * Decoder input buffer extended with a public long position field.
 */
package app.media.motion;

import androidx.media3.decoder.DecoderInputBuffer;

public final class MotionFrame extends DecoderInputBuffer {

    public long position;

    public MotionFrame(int i) {
        super(i);
    }
}
