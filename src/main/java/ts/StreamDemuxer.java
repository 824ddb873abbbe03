package ts;

import android.util.SparseArray;

/**
 * State of a transport stream demuxer that the table readers share: the mode (2 keeps the program
 * table reader after parsing), the section readers by PID, and how many program tables are still
 * expected.
 */
public final class StreamDemuxer {
    public int mode;
    /**
     * Keyed by PID.
     */
    public final SparseArray<Object> readers = new SparseArray<>();
    /**
     * Decremented once per program map table by ProgramTableHandler, and never below zero.
     */
    public int pendingTables;

    public StreamDemuxer(int mode) {
        this.mode = mode;
    }
}
