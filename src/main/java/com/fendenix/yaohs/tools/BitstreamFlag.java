package com.fendenix.yaohs.tools;

import com.google.common.base.Preconditions;

import java.nio.ByteBuffer;

import bits.BitReader;
import bitstream.BitstreamException;
import bitstream.BitstreamParser;
import bitstream.ObuUnit;

/**
 * 带同步的占用标记；另有一个按 OBU 头部位设置标记的构造方法。
 */
public final class BitstreamFlag {
    public boolean locked;

    public BitstreamFlag(BitstreamParser extractor, ObuUnit obu) throws BitstreamException {
        // Only OBU types 6 and 3 are accepted; any other type throws IllegalArgumentException.
        Preconditions.checkArgument(obu.type == 6 || obu.type == 3);
        ByteBuffer obuData = obu.payload;
        // At most 4 bytes are read, through a read-only view, so the payload buffer's position
        // stays unchanged.
        int size = Math.min(4, obuData.remaining());
        byte[] data = new byte[size];
        obuData.asReadOnlyBuffer().get(data);
        BitReader bitReader = new BitReader(data, size);
        // The constructor completes only by one of these two early returns; every other path ends
        // in the exception below.
        if (bitReader.readBit()) { locked = false; return; }
        int obuTypeForBitstream = bitReader.readBits(2);
        if (!bitReader.readBit()) { locked = true; return; }
        if (obuTypeForBitstream != 3 && obuTypeForBitstream != 0) {
            bitReader.readBit();
        }
        bitReader.byteAlign();
        throw new BitstreamException(null);
    }

    /**
     * Check and set happen under the same monitor, so only one caller gets true until release is
     * called.
     */
    public synchronized boolean tryAcquire() {
        if (locked) return false;
        System.currentTimeMillis();
        locked = true;
        return true;
    }

    public synchronized void release() {
        locked = false;
    }

    public BitstreamFlag() {}
}
