/*
 * Metadata entry that holds a single presentation time in microseconds. It wraps no bytes or
 * format and adds nothing to MediaMetadata; equality, hashing and parceling all use only
 * presentationTimeUs.
 */
package app.media.motion;

import android.os.Parcel;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.Format;

import session.UserSession;

public final class ThumbnailMetadata implements Metadata.Entry {

    public final long presentationTimeUs;

    public ThumbnailMetadata(long presentationTimeUs) {
        this.presentationTimeUs = presentationTimeUs;
    }

    @Override
    public byte[] getWrappedMetadataBytes() {
        return null;
    }

    @Override
    public void populateMediaMetadata(MediaMetadata.Builder builder) {}

    @Override
    public Format getWrappedMetadataFormat() {
        return null;
    }

    @Override
    public String toString() {
        return "ThumbnailMetadata: presentationTimeUs=" + presentationTimeUs;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Because the class is final, the getClass check accepts only ThumbnailMetadata instances.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        ThumbnailMetadata otherMotionPhoto = (ThumbnailMetadata) other;
        return presentationTimeUs == otherMotionPhoto.presentationTimeUs;
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Equal times give equal hashes, which keeps hashCode consistent with equals.
        result = 31 * result + UserSession.hashLong(presentationTimeUs);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel holds just this one long.
        dest.writeLong(presentationTimeUs);
    }
}
