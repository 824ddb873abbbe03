// Stand-in for the AliVC IM SDK: per-message cache and storage switches.
package com.aliyun.im.interaction;

public final class ImSendMessageOption {
    private final boolean cacheEnable;
    private final boolean storageEnable;

    public ImSendMessageOption(boolean cacheEnable, boolean storageEnable) {
        this.cacheEnable = cacheEnable;
        this.storageEnable = storageEnable;
    }

    public boolean isCacheEnable() {
        return cacheEnable;
    }

    public boolean isStorageEnable() {
        return storageEnable;
    }
}
