/*
 * User identity carried as a message sender: an ID plus a free-form extension string, both public.
 * The no-argument constructor starts both as empty strings, while the two-argument one stores
 * whatever it is given, null included.
 */
package com.aliyun.im.interaction;

import com.fendenix.yaohs.tools.item_goods.CommonHelper;

public final class ImUser {
    /**
     * 用户ID
     */
    public String userId;

    /**
     * 用户扩展信息
     */
    public String userExtension;

    public ImUser() {
        this.userId = "";
        this.userExtension = "";
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ImUser{userId=").append(userId).append(",userExtension=");
        return CommonHelper.appendTwo(userExtension, "}", builder);
    }

    public ImUser(
            String userId,
            String userExtension) {
        this.userId = userId;
        this.userExtension = userExtension;
    }

    /**
     * 用户扩展信息
     */
    public String getUserExtension() {
        return userExtension;
    }

    /**
     * 用户ID
     */
    public String getUserId() {
        return userId;
    }
}
