/*
 * Carries the single group ID for a join-group request; the no-argument constructor starts it as
 * an empty string, and toString passes the builder, the ID and the closing brace to
 * CommonHelper.appendTwo.
 */
package com.aliyun.im.interaction;

import com.fendenix.yaohs.tools.item_goods.CommonHelper;

/**
 * 加群请求
 */
public final class ImJoinGroupReq {

    /** 群ID */
    public String groupId;

    public ImJoinGroupReq() {
        groupId = "";
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ImJoinGroupReq{groupId=");
        return CommonHelper.appendTwo(groupId, "}", builder);
    }

    public ImJoinGroupReq(
            String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }
}
