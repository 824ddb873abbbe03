/*
 * Declares whether a version check runs automatically at startup or on a user's request.
 */
package com.fendenix.yaohs.manage.apk;

public class ApkClass {

    /**
     * 版本检查类型（自动/手动）
     */
    public enum CheckType {
        AUTO,   // 启动自动检查（仅新版时弹框，且受“不再提醒”约束）
        MANUAL  // 手动点击检查（无论是否有更新，均反馈）
    }
}
