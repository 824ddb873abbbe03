package com.gardevan.live.danmaku.danma.parser;

import com.gardevan.live.danmaku.danma.model.IDanmakus;
import com.gardevan.live.danmaku.danma.model.android.DanmakuContext;

/**
 * Turns a data source into the danmaku items a view starts with; parse runs once, on the first
 * getDanmakus.
 */
public abstract class BaseDanmakuParser {
    protected IDataSource<?> mDataSource;
    protected DanmakuContext mContext;
    private IDanmakus mDanmakus;

    public BaseDanmakuParser load(IDataSource<?> source) {
        mDataSource = source;
        return this;
    }

    public BaseDanmakuParser setConfig(DanmakuContext config) {
        mContext = config;
        return this;
    }

    public IDanmakus getDanmakus() {
        // Parses once and caches the result. A null result is parsed again on the next call.
        if (mDanmakus == null) {
            mDanmakus = parse();
            if (mDataSource != null) {
                // Released right after the first parse. A later load does not cause a re-parse
                // while the result is cached.
                mDataSource.release();
            }
        }
        return mDanmakus;
    }

    protected abstract IDanmakus parse();
}
