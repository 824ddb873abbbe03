/*
 * Decodes run-length coded 2-bit indexed images into int pixel buffers through a four-entry
 * palette. decodeRegion reads variable-length runs from a bit reader and fills one interlaced
 * field of a region's row-major buffer, either the even lines or the odd ones. The palette must be
 * filled before decoding, since runs copy its entries directly. The remaining fields hold state
 * for callers and are not read by the methods shown.
 */
package image.decode;

import android.graphics.Rect;

import androidx.media3.common.util.ParsableBitArray;

import java.util.Arrays;

public final class IndexedImageDecoder {
    public int[] pixels;
    public Rect bounds;
    public int paddingLeft, paddingTop;
    public final int[] palette = new int[4];
    public boolean hasAlpha, flipped;
    public int currentIndex = -1, lastIndex = -1;

    /**
     * Returns array[index] when index is in range and falls back to the first element otherwise;
     * for example, index 5 on a four-element array gives array[0]. An empty array throws.
     */
    public static int safeGet(int index, int[] array) {
        return index >= 0 && index < array.length ? array[index] : array[0];
    }

    /**
     * Widens a 4-bit alpha to 8 bits by multiplying it by 17 and places it above the low 24 bits
     * of value; alpha 15 gives 255 and alpha 8 gives 136. alpha is expected in 0 to 15.
     */
    public static int withAlpha(int value, int alpha) {
        return (alpha * 17 << 24) | (value & 0x00FFFFFF);
    }

    // Fills every other line of the region with run-length coded 2-bit palette indices.
    public final void decodeRegion(
            final ParsableBitArray reader,
            boolean flip,
            final Rect region,
            final int[] buffer
    ) {
        final int w = region.width();
        final int h = region.height();
        int line = !flip ? 1 : 0;
        int offset = line * w;
        while (true) {
            int x = 0;
            while (true) {
                int bits = 1;
                int pack = 0;
                int opcode;
                int repeat;

                // A run is read nibble by nibble: the low two bits pick the color,
                // the rest give the length (0 means up to the end of the line).
                while (true) {
                    // bits grows 1, 4, 16, 64, 256 per nibble, so a code ends at 1 nibble for
                    // values 4 to 15, 2 for 16 to 63, 3 for 64 to 255, and always at 4. For
                    // example, nibbles 0x1 then 0x2 give pack 18, which is color 2 with length 4.
                    if (pack >= bits || bits > 64) {
                        opcode = pack & 3;
                        // Values below 4 have an empty length field, which paints to the end of
                        // the line. For example, four zero nibbles give color 0 for the rest of
                        // the line.
                        repeat = pack < 4 ? w : pack >> 2;
                        break;
                    }
                    // Fewer than four bits left means the data ended inside a code, so decoding
                    // stops and the pixels already filled remain.
                    if (reader.bitsLeft() < 4) {
                        opcode = -1;
                        repeat = 0;
                        break;
                    }
                    pack = pack << 4 | reader.readBits(4);
                    bits <<= 2;
                }

                if (opcode < 0) {
                    return;
                }

                // Runs are clipped at the line end and never spill into the next line. With w 10
                // and x 8, a length of 5 paints only 2 pixels.
                int span = Math.min(repeat, w - x);
                if (span > 0) {
                    final int next = offset + span;
                    // A buffer shorter than the region's w * h ints stops decoding at the first
                    // run that would pass its end.
                    if (offset < 0 || next > buffer.length) {
                        return;
                    }
                    Arrays.fill(buffer, offset, next, palette[opcode]);
                    x += span;
                    offset = next;
                }
                // After a full line, the other field's line is skipped and the reader moves to the
                // next byte boundary, so each line's codes start byte-aligned.
                if (x >= w) {
                    line += 2;
                    if (line >= h) {
                        return;
                    }
                    offset = line * w;
                    reader.byteAlign();
                    break;
                }
            }
        }
    }
}
