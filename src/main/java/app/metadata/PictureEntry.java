package app.metadata;

import androidx.media3.common.b0_2;
import androidx.media3.common.d0_2;
import androidx.media3.common.g0_2;
import androidx.media3.common.q_2;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import parsing.BitReader;

public final class PictureEntry implements d0_2 {
    public final int colorCount;
    public final int colorDepth;
    public final String description;
    public final int height;
    public final String mimeType;
    public final byte[] pictureData;
    public final int pictureType;
    public final int width;

    public PictureEntry(int pictureType, String mimeType, String description, int width, int height, int colorDepth, int colorCount, byte[] pictureData) {
        this.pictureType = pictureType;
        this.mimeType = mimeType;
        this.description = description;
        this.width = width;
        this.height = height;
        this.colorDepth = colorDepth;
        this.colorCount = colorCount;
        this.pictureData = pictureData;
    }

    // Reads a picture block: type, length-prefixed MIME type and description, dimensions, colour info and data.
    public static PictureEntry read(BitReader reader) {
        int pictureType = reader.readInt();
        String mimeType = g0_2.l(reader.readString(reader.readInt(), StandardCharsets.US_ASCII));
        String description = reader.readString(reader.readInt(), StandardCharsets.UTF_8);
        int width = reader.readInt();
        int height = reader.readInt();
        int colorDepth = reader.readInt();
        int colorCount = reader.readInt();
        int dataLength = reader.readInt();
        byte[] pictureData = readData(reader, dataLength);
        return new PictureEntry(pictureType, mimeType, description, width, height, colorDepth, colorCount, pictureData);
    }

    // Reads the data in growing steps so that the buffer only grows as far as the input actually goes.
    private static byte[] readData(BitReader reader, int length) {
        if (length < 0) {
            throw new IllegalArgumentException("Invalid picture data length: " + length);
        }
        byte[] data = new byte[Math.min(length, 8192)];
        int read = 0;
        while (read < length) {
            if (read == data.length) {
                data = Arrays.copyOf(data, (int) Math.min((long) length, 2L * data.length));
            }
            int chunk = data.length - read;
            reader.readBytes(read, chunk, data);
            read += chunk;
        }
        return data;
    }

    @Override
    public final q_2 a() {
        return null;
    }

    @Override
    public final void b(b0_2 builder) {
        builder.a(this.pictureData, this.pictureType);
    }

    @Override
    public final byte[] c() {
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || PictureEntry.class != other.getClass()) {
            return false;
        }
        PictureEntry pictureEntry = (PictureEntry) other;
        return this.pictureType == pictureEntry.pictureType && this.mimeType.equals(pictureEntry.mimeType) && this.description.equals(pictureEntry.description) && this.width == pictureEntry.width && this.height == pictureEntry.height && this.colorDepth == pictureEntry.colorDepth && this.colorCount == pictureEntry.colorCount && Arrays.equals(this.pictureData, pictureEntry.pictureData);
    }

    public final int hashCode() {
        return Arrays.hashCode(this.pictureData) + ((((((((((this.description.hashCode() + ((this.mimeType.hashCode() + ((527 + this.pictureType) * 31)) * 31)) * 31) + this.width) * 31) + this.height) * 31) + this.colorDepth) * 31) + this.colorCount) * 31);
    }

    public final String toString() {
        return "Picture: mimeType=" + this.mimeType + ", description=" + this.description;
    }
}
