/*
 * Parses a picture metadata block into an immutable Media3 `Metadata.Entry` and exposes its image
 * as artwork. `read` consumes fields in a fixed order from a `ParsableByteArray`, and `readData`
 * copies the picture bytes in growing chunks. Equality and hashing cover every field, with the
 * byte data compared by content. `writeToParcel` writes the fields in the same order as the
 * constructor.
 */
package app.metadata;

import android.os.Parcel;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.Format;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import androidx.media3.common.util.ParsableByteArray;

public final class PictureEntry implements Metadata.Entry {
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
    public static PictureEntry read(ParsableByteArray reader) {
        int pictureType = reader.readInt();
        // Each string is preceded by its byte length as a 4-byte int. The MIME type is read as
        // ASCII and normalized by Media3, and the description is read as UTF-8.
        String mimeType = MimeTypes.normalizeMimeType(reader.readString(reader.readInt(), StandardCharsets.US_ASCII));
        String description = reader.readString(reader.readInt(), StandardCharsets.UTF_8);
        int width = reader.readInt();
        int height = reader.readInt();
        int colorDepth = reader.readInt();
        int colorCount = reader.readInt();
        // The declared length is checked by `readData`, not here.
        int dataLength = reader.readInt();
        byte[] pictureData = readData(reader, dataLength);
        return new PictureEntry(pictureType, mimeType, description, width, height, colorDepth, colorCount, pictureData);
    }

    // Reads the data in growing steps so that the buffer only grows as far as the input actually goes.
    private static byte[] readData(ParsableByteArray reader, int length) {
        // A negative length is rejected before any allocation. A length of 0 yields an empty array
        // without reading.
        if (length < 0) {
            throw new IllegalArgumentException("Invalid picture data length: " + length);
        }
        // The first allocation is capped at 8192 bytes, so a large declared length does not
        // allocate up front.
        byte[] data = new byte[Math.min(length, 8192)];
        int read = 0;
        while (read < length) {
            // Capacity doubles only once the current buffer is full. Traced for length 20000:
            // reads 8192, grows to 16384 and reads 8192, then grows to 20000 and reads 3616.
            if (read == data.length) {
                // Doubling in `long` avoids int overflow near `Integer.MAX_VALUE`, and `min` stops
                // growth exactly at `length`.
                data = Arrays.copyOf(data, (int) Math.min((long) length, 2L * data.length));
            }
            int chunk = data.length - read;
            // If the input holds fewer bytes than declared, this read throws before the buffer
            // grows further.
            reader.readBytes(data, read, chunk);
            read += chunk;
        }
        return data;
    }

    @Override
    public final Format getWrappedMetadataFormat() {
        // Returning null means the entry carries no wrapped format or bytes for Media3 to decode
        // further.
        return null;
    }

    @Override
    public final void populateMediaMetadata(MediaMetadata.Builder builder) {
        // Passes the picture type along, so the builder can decide whether this image replaces
        // artwork that is already set.
        builder.maybeSetArtworkData(this.pictureData, this.pictureType);
    }

    @Override
    public final byte[] getWrappedMetadataBytes() {
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The exact class is compared, so subclasses never equal this entry. `mimeType` and
        // `description` must be non-null for the comparison below.
        if (other == null || PictureEntry.class != other.getClass()) {
            return false;
        }
        PictureEntry pictureEntry = (PictureEntry) other;
        return this.pictureType == pictureEntry.pictureType && this.mimeType.equals(pictureEntry.mimeType) && this.description.equals(pictureEntry.description) && this.width == pictureEntry.width && this.height == pictureEntry.height && this.colorDepth == pictureEntry.colorDepth && this.colorCount == pictureEntry.colorCount && Arrays.equals(this.pictureData, pictureEntry.pictureData);
    }

    public final int hashCode() {
        // Combines the same fields as `equals`, using base 17 times 31 (527) and multiplier 31.
        // The data array's content hash is added last, so equal entries always hash equally.
        return Arrays.hashCode(this.pictureData) + ((((((((((this.description.hashCode() + ((this.mimeType.hashCode() + ((527 + this.pictureType) * 31)) * 31)) * 31) + this.width) * 31) + this.height) * 31) + this.colorDepth) * 31) + this.colorCount) * 31);
    }

    public final String toString() {
        return "Picture: mimeType=" + this.mimeType + ", description=" + this.description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match whatever reads the parcel back.
        dest.writeInt(pictureType);
        dest.writeString(mimeType);
        dest.writeString(description);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(colorDepth);
        dest.writeInt(colorCount);
        dest.writeByteArray(pictureData);
    }
}
