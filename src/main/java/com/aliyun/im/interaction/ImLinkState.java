/*
 * Connection states with fixed int codes 0 to 3. A reverse lookup from code to constant is built
 * once, when the enum class initializes.
 */
package com.aliyun.im.interaction;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

@annotations.UsedByNative
public enum ImLinkState {
    /** 空闲状态 */
    IDLE(0),
    /** 连接中 */
    CONNECTING(1),
    /**  已连接  */
    CONNECTED(2),
    /**  已断开  */
    DISCONNECTED(3);

    private final int value;
    private ImLinkState(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }
    private static final Map<Integer, ImLinkState> ValueToEnumMap = new HashMap<Integer, ImLinkState>();
    static
    {
        // The static block runs after all four constants exist, so each one is in the map.
        for (ImLinkState value : EnumSet.allOf(ImLinkState.class))
            ValueToEnumMap.put(value.getValue(), value);
    }
    static public ImLinkState forValue(int value)
    {
        // Unknown codes yield null: forValue(2) returns CONNECTED, while forValue(4) returns null.
        return ValueToEnumMap.get(value);
    }
}
