package com.fendenix.yaohs.manage.apk;

/**
 * 版本检查结果回调
 */
public interface UpdateCallback {
}
