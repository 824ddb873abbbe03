// Stand-in for the AliVC IM SDK: maps one value to another (ListenerCache builds a listener's wrapper with it).
package com.aliyun.im;

public interface ResultMapper<K, V> {
    V map(K from);
}
