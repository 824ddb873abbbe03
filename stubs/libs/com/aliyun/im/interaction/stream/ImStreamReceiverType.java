// Stand-in for the AliVC IM SDK: whether a stream goes to a group or to one user; sent to the engine as an int.
package com.aliyun.im.interaction.stream;

public enum ImStreamReceiverType {
    GROUP(0), USER(1);

    private final int value;

    ImStreamReceiverType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
