package seek;

import com.google.common.base.Preconditions;

import collection.LongList;
import search.LongSearch;

public final class IndexSeekMap implements SeekMap {

    public final LongList positions;
    public final LongList times;
    public long durationUs;

    public IndexSeekMap(long durationUs, long[] positions, long[] times) {
        Preconditions.checkArgument(positions.length == times.length);
        int length = times.length;
        // A leading point at time zero is added only when the first given time is above zero, so
        // seeking to the start always resolves to position zero.
        if (length <= 0 || times[0] <= 0) {
            this.positions = new LongList(length);
            this.times = new LongList(length);
        } else {
            // Leave room for a leading point at time zero
            int size = length + 1;
            this.positions = new LongList(size);
            this.times = new LongList(size);
            this.positions.add(0L);
            this.times.add(0L);
        }
        this.positions.addAll(positions);
        this.times.addAll(times);
        this.durationUs = durationUs;
    }

    @Override
    public final boolean isLive() {
        return false;
    }

    @Override
    public final boolean hasSeekPoints() {
        return times.size > 0;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        if (times.size == 0) {
            return new SeekPoints(SeekPoint.ZERO, SeekPoint.ZERO);
        }
        // The floor search picks the last point at or before timeUs; with a point at zero this
        // stays in range for any non-negative time.
        int index = LongSearch.floorIndex(times, timeUs);
        long pointTimeUs = times.get(index);
        SeekPoint point = new SeekPoint(pointTimeUs, positions.get(index));
        // An exact hit or the last point returns the same point twice, since there is no later
        // point to pair with.
        if (pointTimeUs == timeUs || index == times.size - 1) {
            return new SeekPoints(point, point);
        }
        SeekPoint nextPoint = new SeekPoint(times.get(index + 1), positions.get(index + 1));
        return new SeekPoints(point, nextPoint);
    }

    @Override
    public final long getDurationUs() {
        return durationUs;
    }

    /**
     * Callers are expected to append in increasing time order, because getSeekPoints relies on
     * sorted times for its floor search.
     */
    public final void append(long timeUs, long position) {
        // The first point gets a zero point in front when it starts later than zero
        if (times.size == 0 && timeUs > 0) {
            positions.add(0);
            times.add(0);
        }
        positions.add(position);
        times.add(timeUs);
    }
}
