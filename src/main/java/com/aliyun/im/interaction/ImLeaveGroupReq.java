/*
 * Carries the single group ID for a leave-group request; the no-argument constructor starts it as
 * an empty string, and toString passes the builder, the ID and the closing brace to
 * CommonHelper.appendTwo.
 */
package com.aliyun.im.interaction;

import com.fendenix.yaohs.tools.item_goods.CommonHelper;

/**
 * 退群请求
 */
public final class ImLeaveGroupReq {

    /** 群ID */
    public String groupId;

    public ImLeaveGroupReq() {
        groupId = "";
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ImLeaveGroupReq{groupId=");
        return CommonHelper.appendTwo(groupId, "}", builder);
    }

    public ImLeaveGroupReq(
            String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }
}
