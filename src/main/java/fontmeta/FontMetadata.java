package fontmeta;

import java.nio.ByteBuffer;

/**
 * The root table of an emoji font's metadata (a flatbuffer in the font's "meta" table): the
 * buffer, where the table starts, and where its vtable starts and how long it is.
 */
public class FontMetadata {
    public ByteBuffer buffer;
    public int rootPosition;
    /**
     * In a flatbuffer the vtable lists each field's offset from rootPosition.
     */
    public int vtableStart;
    public int vtableSize;
}
