/*
 * Keeps a ConcurrentHashMap from keys to values built on demand. getOrCreate calls the factory on
 * a miss and stores its result, remove drops and returns an entry, and clear empties the map.
 */
package com.aliyun.im;

import java.util.concurrent.ConcurrentHashMap;

public class ListenerCache<K, V> {
    private final ConcurrentHashMap<K, V> map = new ConcurrentHashMap<>();
    private final ResultMapper<K, V> factory;

    public ListenerCache(ResultMapper<K, V> factory) {
        this.factory = factory;
    }

    public V getOrCreate(K key) {
        V value = map.get(key);
        if (value == null) {
            value = factory.map(key);
            map.put(key, value);
        }
        return value;
    }

    public V remove(K key) {
        return map.remove(key);
    }

    public void clear() {
        map.clear();
    }
}
