package com.gardevan.live.danmaku.danma.parser;

/**
 * Raw danmaku data for a parser (for example a JSON array); release frees what it holds.
 */
public interface IDataSource<T> {
    T data();

    /**
     * BaseDanmakuParser calls this once, right after parse.
     */
    void release();
}
