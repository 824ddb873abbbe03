/*
 * Carries the single group ID for a close-group request; the no-argument constructor starts it as
 * an empty string, and toString passes the builder, the ID and the closing brace to
 * CommonHelper.appendTwo for the returned text.
 */
package com.aliyun.im.interaction;

import com.fendenix.yaohs.tools.item_goods.CommonHelper;

/**
 * 关闭群请求
 */
public final class ImCloseGroupReq {

    /** 群ID */
    public String groupId;

    public ImCloseGroupReq() {
        groupId = "";
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ImCloseGroupReq{groupId=");
        return CommonHelper.appendTwo(groupId, "}", builder);
    }

    public ImCloseGroupReq(
            String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }
}
