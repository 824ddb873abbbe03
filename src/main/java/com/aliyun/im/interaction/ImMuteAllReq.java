/*
 * Request to mute every member of one group, identified only by groupId. groupId defaults to an
 * empty string, and the one-argument constructor stores its argument as given, null included.
 */
package com.aliyun.im.interaction;

import com.fendenix.yaohs.tools.item_goods.CommonHelper;

/**
 * 全员禁言请求参数。
 */
public final class ImMuteAllReq {
    /**
     * 群组 ID。
     */
    public String groupId;

    public ImMuteAllReq() {
        this.groupId = "";
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ImMuteAllReq{groupId=");
        return CommonHelper.appendTwo(groupId, "}", builder);
    }

    public ImMuteAllReq(
            String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }
}
