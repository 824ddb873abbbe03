/*
 * Reacts to sections for one PID by reading only their first byte, the table id, and changing
 * state held on StreamDemuxer. It lowers the demuxer's pending-table count and, outside mode 2,
 * removes itself from the demuxer's readers. init is empty, so the handler creates no tracks and
 * keeps no state beyond its two final fields.
 */
package ts;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.ts.SectionPayloadReader;
import androidx.media3.extractor.ts.TsPayloadReader;

/**
 * Reads the program map table of one program (its PID); once a table has arrived, the demuxer
 * expects one table fewer.
 */
public final class ProgramTableHandler implements SectionPayloadReader {
    public final StreamDemuxer demuxer;
    public final int pid;

    public ProgramTableHandler(StreamDemuxer demuxer, int pid) {
        this.demuxer = demuxer;
        this.pid = pid;
    }

    @Override
    public void init(TimestampAdjuster timestampAdjuster, ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator idGenerator) {
    }

    @Override
    public void consume(ParsableByteArray sectionData) {
        // Table id 2 is a program map section.
        if (sectionData.readUnsignedByte() != 2) {
            return;
        }
        // The guard keeps the count from going below zero when more tables arrive than were
        // expected.
        if (demuxer.pendingTables > 0) {
            demuxer.pendingTables--;
        }
        // Outside mode 2 the reader for this PID is removed once its table has been parsed, so a
        // repeated table is not counted again.
        if (demuxer.mode != 2) {
            demuxer.readers.remove(pid);
        }
    }
}
