/*
 * Seek map over parallel lists of byte positions and times in microseconds. The constructor or the
 * first append puts a point at time zero in front when the first time is later than zero.
 * getSeekPoints finds the entry at or before the requested time and pairs it with the next entry.
 */
package seek;

import com.google.common.base.Preconditions;

import androidx.media3.common.util.LongArray;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;

public final class IndexSeekMap implements SeekMap {

    public final LongArray positions;
    public final LongArray times;
    public long durationUs;

    public IndexSeekMap(long durationUs, long[] positions, long[] times) {
        // Both arrays must be the same length, because entry i of one pairs with entry i of the
        // other.
        Preconditions.checkArgument(positions.length == times.length);
        int length = times.length;
        if (length <= 0 || times[0] <= 0) {
            this.positions = new LongArray(length);
            this.times = new LongArray(length);
        } else {
            // Leave room for a leading point at time zero
            int size = length + 1;
            this.positions = new LongArray(size);
            this.times = new LongArray(size);
            this.positions.add(0L);
            this.times.add(0L);
        }
        for (long position : positions) {
            this.positions.add(position);
        }
        for (long time : times) {
            this.times.add(time);
        }
        this.durationUs = durationUs;
    }

    public final boolean isLive() {
        return false;
    }

    @Override
    public final boolean isSeekable() {
        return times.size() > 0;
    }

    @Override
    public final SeekMap.SeekPoints getSeekPoints(long timeUs) {
        if (times.size() == 0) {
            return new SeekMap.SeekPoints(SeekPoint.START, SeekPoint.START);
        }
        // The flags include an exact match and clamp the result to index 0, so a time below every
        // entry still gets the first point; for example, times 0, 1000 and 2000 with timeUs 1500
        // give index 1 and the pair (1000, 2000).
        int index = Util.binarySearchFloor(times, timeUs, true, true);
        long pointTimeUs = times.get(index);
        SeekPoint point = new SeekPoint(pointTimeUs, positions.get(index));
        // An exact hit or the last entry returns the same point twice, because there is no later
        // point to bracket it.
        if (pointTimeUs == timeUs || index == times.size() - 1) {
            return new SeekMap.SeekPoints(point, point);
        }
        SeekPoint nextPoint = new SeekPoint(times.get(index + 1), positions.get(index + 1));
        return new SeekMap.SeekPoints(point, nextPoint);
    }

    @Override
    public final long getDurationUs() {
        return durationUs;
    }

    public final void append(long timeUs, long position) {
        // The first point gets a zero point in front when it starts later than zero
        if (times.size() == 0 && timeUs > 0) {
            positions.add(0);
            times.add(0);
        }
        positions.add(position);
        times.add(timeUs);
    }
}
