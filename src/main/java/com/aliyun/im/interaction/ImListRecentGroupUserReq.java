/*
 * Request object carrying only the ID of the group whose recent users are listed. groupId starts
 * as an empty string with the no-argument constructor, and the public field can be reassigned
 * freely.
 */
package com.aliyun.im.interaction;

import com.fendenix.yaohs.tools.item_goods.CommonHelper;

public final class ImListRecentGroupUserReq {
    /**
     * 群组 ID
     */
    public String groupId;

    public ImListRecentGroupUserReq() {
        this.groupId = "";
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ImListRecentGroupUserReq{groupId=");
        return CommonHelper.appendTwo(groupId, "}", builder);
    }

    public ImListRecentGroupUserReq(
            String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }
}
