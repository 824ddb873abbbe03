/*
 * Holds the three string fields of a create-group request. They can be read directly as public
 * fields or through the getters. The no-argument constructor sets every field to an empty string.
 * The three-argument constructor stores whatever it is given, null included.
 */
package com.aliyun.im.interaction;

import com.fendenix.yaohs.tools.item_goods.CommonHelper;

public final class ImCreateGroupReq {

    /** 群id */
    public String groupId;

    /** 群名称 */
    public String groupName;

    /** 群元数据 */
    public String groupMeta;

    public ImCreateGroupReq() {
        groupId = "";
        groupName = "";
        groupMeta = "";
    }

    @Override
    public String toString() {
        // The prefix and the first two fields are appended here. Only the last field and the
        // closing brace are handed to CommonHelper.appendTwo.
        StringBuilder builder = new StringBuilder("ImCreateGroupReq{groupId=").append(groupId).append(",groupName=")
                .append(groupName).append(",groupMeta=");
        return CommonHelper.appendTwo(groupMeta, "}", builder);
    }

    public ImCreateGroupReq(
            String groupId,
            String groupName,
            String groupMeta) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.groupMeta = groupMeta;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupMeta() {
        return groupMeta;
    }

    public String getGroupName() {
        return groupName;
    }
}
