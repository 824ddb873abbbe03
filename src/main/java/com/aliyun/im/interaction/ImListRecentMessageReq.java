/*
 * Request object naming the group whose most recent messages are fetched. Its single public
 * groupId defaults to an empty string, and the second constructor stores its argument as given,
 * null included.
 */
package com.aliyun.im.interaction;

import com.fendenix.yaohs.tools.item_goods.CommonHelper;

public final class ImListRecentMessageReq {
    /**
     * 群组ID
     */
    public String groupId;

    public ImListRecentMessageReq() {
        this.groupId = "";
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ImListRecentMessageReq{groupId=");
        return CommonHelper.appendTwo(groupId, "}", builder);
    }

    public ImListRecentMessageReq(
            String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }
}
