/*
 * Immutable metadata entry that records where a photo and its video sit in a motion photo: the
 * start position and size of each, plus the photo's presentation timestamp in microseconds. It
 * wraps no bytes or format and adds nothing to MediaMetadata. hashCode matches the value equality
 * over all five fields. writeToParcel writes the five longs in declaration order, so a reader must
 * read them in that same order.
 */
package app.media.motion;

import android.os.Parcel;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.Format;

import session.UserSession;

public final class MotionPhotoMetadata implements Metadata.Entry {

    public final long photoStartPosition;

    public final long photoSize;

    public final long photoPresentationTimestampUs;

    public final long videoStartPosition;

    public final long videoSize;

    public MotionPhotoMetadata(
            long photoStartPosition,
            long photoSize,
            long photoPresentationTimestampUs,
            long videoStartPosition,
            long videoSize) {
        this.photoStartPosition = photoStartPosition;
        this.photoSize = photoSize;
        this.photoPresentationTimestampUs = photoPresentationTimestampUs;
        this.videoStartPosition = videoStartPosition;
        this.videoSize = videoSize;
    }

    @Override
    public byte[] getWrappedMetadataBytes() {
        // Returning null for the wrapped bytes and for the format marks this entry as carrying no
        // embedded metadata of another format.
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
        return "Motion photo metadata: photoStartPosition="
                + photoStartPosition
                + ", photoSize="
                + photoSize
                + ", photoPresentationTimestampUs="
                + photoPresentationTimestampUs
                + ", videoStartPosition="
                + videoStartPosition
                + ", videoSize="
                + videoSize;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The getClass comparison, not instanceof, means only exact MotionPhotoMetadata instances
        // can compare equal.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        MotionPhotoMetadata otherMotionPhoto = (MotionPhotoMetadata) other;
        return photoStartPosition == otherMotionPhoto.photoStartPosition
                && photoSize == otherMotionPhoto.photoSize
                && photoPresentationTimestampUs == otherMotionPhoto.photoPresentationTimestampUs
                && videoStartPosition == otherMotionPhoto.videoStartPosition
                && videoSize == otherMotionPhoto.videoSize;
    }

    @Override
    public int hashCode() {
        // Starts at 17 and folds in each field as 31 * result + hashLong(field), in the same order
        // that equals compares them.
        int result = 17;
        result = 31 * result + UserSession.hashLong(photoStartPosition);
        result = 31 * result + UserSession.hashLong(photoSize);
        result = 31 * result + UserSession.hashLong(photoPresentationTimestampUs);
        result = 31 * result + UserSession.hashLong(videoStartPosition);
        result = 31 * result + UserSession.hashLong(videoSize);
        return result;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so describeContents reports 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Five longs with no header; the order here is the parcel layout.
        dest.writeLong(photoStartPosition);
        dest.writeLong(photoSize);
        dest.writeLong(photoPresentationTimestampUs);
        dest.writeLong(videoStartPosition);
        dest.writeLong(videoSize);
    }
}
