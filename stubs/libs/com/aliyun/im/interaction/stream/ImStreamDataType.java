// Stand-in for the AliVC IM SDK: kind of data a stream carries; sent to the engine as an int.
package com.aliyun.im.interaction.stream;

public enum ImStreamDataType {
    BINARY(0);

    private final int value;

    ImStreamDataType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
