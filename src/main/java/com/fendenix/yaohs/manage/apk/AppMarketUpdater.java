package com.fendenix.yaohs.manage.apk;

public class AppMarketUpdater {

    public enum Brand {
        XIAOMI,
        HUAWEI,
        HONOR,
        OPPO,
        VIVO,
        OTHER
    }
}
