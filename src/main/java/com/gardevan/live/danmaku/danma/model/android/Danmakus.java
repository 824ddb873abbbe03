/*
 * Stores danmaku items in a copy-on-write list. getCollection returns that list itself, and
 * iterating it sees a snapshot while adds and removes go on.
 */
package com.gardevan.live.danmaku.danma.model.android;

import com.gardevan.live.danmaku.danma.model.BaseDanmaku;
import com.gardevan.live.danmaku.danma.model.IDanmakus;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * List-backed IDanmakus; copy-on-write so items may be added while the view draws.
 */
public class Danmakus implements IDanmakus {
    private final CopyOnWriteArrayList<BaseDanmaku> items = new CopyOnWriteArrayList<>();

    @Override
    public boolean addItem(BaseDanmaku item) {
        // A null item is refused and reported as false. A duplicate is added again.
        return item != null && items.add(item);
    }

    @Override
    public boolean removeItem(BaseDanmaku item) {
        // Removes only the first equal entry.
        return items.remove(item);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public void clear() {
        items.clear();
    }

    @Override
    public Collection<BaseDanmaku> getCollection() {
        return items;
    }
}
