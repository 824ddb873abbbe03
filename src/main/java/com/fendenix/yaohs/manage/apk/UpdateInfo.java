/*
 * Holds one version-check result, filled by VersionManager and read by the update dialog.
 */
package com.fendenix.yaohs.manage.apk;

/**
 * 版本信息
 */
public final class UpdateInfo {
    public boolean hasUpdate;
    public boolean forceUpdate;
    public String url;
    public String description;
    public boolean downloadApk;
    public boolean openAppMarket;
}
