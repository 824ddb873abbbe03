// Stand-in for the AliVC IM SDK: id of an attachment upload, used to cancel it.
package com.aliyun.im.interaction;

public final class ImRequestId {
    private final String id;

    public ImRequestId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
