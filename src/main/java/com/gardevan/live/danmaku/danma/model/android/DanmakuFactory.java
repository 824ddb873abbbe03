package com.gardevan.live.danmaku.danma.model.android;

import com.gardevan.live.danmaku.danma.model.BaseDanmaku;

/**
 * Makes empty danmaku items of the supported types; null for any other type.
 */
public class DanmakuFactory {
    public BaseDanmaku createDanmaku(int type) {
        switch (type) {
            case BaseDanmaku.TYPE_SCROLL_RL:
            case BaseDanmaku.TYPE_FIX_TOP:
                return new BaseDanmaku(type);
            default:
                // Callers must check for null; DanmakuView.addDanmaku ignores null items.
                return null;
        }
    }
}
