package com.gardevan.live.danmaku.danma.model;

import java.util.Collection;

/**
 * A set of danmaku items, kept in the order they were added.
 */
public interface IDanmakus {
    /**
     * Returns false when the item was not added; Danmakus rejects null.
     */
    boolean addItem(BaseDanmaku item);

    boolean removeItem(BaseDanmaku item);

    int size();

    boolean isEmpty();

    void clear();

    Collection<BaseDanmaku> getCollection();
}
