/*
 * Request object naming the group whose muted users are queried. It carries only a public groupId,
 * which the no-argument constructor sets to an empty string rather than null.
 */
package com.aliyun.im.interaction;

import com.fendenix.yaohs.tools.item_goods.CommonHelper;

/**
 * 查询被禁言的用户列表
 */
public final class ImListMuteUsersReq {
    public String groupId;

    public ImListMuteUsersReq() {
        this.groupId = "";
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ImListMuteUsersReq{groupId=");
        return CommonHelper.appendTwo(groupId, "}", builder);
    }

    public ImListMuteUsersReq(
            String groupId) {
        this.groupId = groupId;
    }

    // 群组ID
    public String getGroupId() {
        return groupId;
    }
}
