package app.media.motion;

import androidx.media3.common.b0_2;
import androidx.media3.common.d0_2;
import androidx.media3.common.q_2;

import session.UserSession;

/**
 * Immutable marker carrying only the thumbnail's presentation time in microseconds.
 */
public final class ThumbnailMetadata implements d0_2 {

    public final long presentationTimeUs;

    public ThumbnailMetadata(long presentationTimeUs) {
        this.presentationTimeUs = presentationTimeUs;
    }

    @Override
    public byte[] c() {
        return null;
    }

    @Override
    public void b(b0_2 builder) {}

    @Override
    public q_2 a() {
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
        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        ThumbnailMetadata otherMotionPhoto = (ThumbnailMetadata) other;
        return presentationTimeUs == otherMotionPhoto.presentationTimeUs;
    }

    @Override
    public int hashCode() {
        // For example, with time 0 and hashLong(0) returning 0 the result is 31 * 17 = 527.
        int result = 17;
        result = 31 * result + UserSession.hashLong(presentationTimeUs);
        return result;
    }
}
