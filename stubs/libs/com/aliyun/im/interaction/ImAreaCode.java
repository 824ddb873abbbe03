// Stand-in for the AliVC IM SDK: service region of the engine, passed to it as an int.
package com.aliyun.im.interaction;

public enum ImAreaCode {
    CN;

    /** A null area counts as the default region, CN (0). */
    public static int getValue(ImAreaCode code) {
        return code == null ? 0 : code.ordinal();
    }
}
