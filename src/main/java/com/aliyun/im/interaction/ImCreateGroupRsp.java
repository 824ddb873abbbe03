/*
 * Result of a create-group call: a flag for whether the group already existed and the group ID.
 * The no-argument constructor defaults them to false and an empty string.
 */
package com.aliyun.im.interaction;

import com.fendenix.yaohs.tools.item_goods.CommonHelper;

public final class ImCreateGroupRsp {

    /** 是否已存在 */
    public boolean alreadyExist;

    /** 群id */
    public String groupId;

    public ImCreateGroupRsp() {
        alreadyExist = false;
        groupId = "";
    }

    @Override
    public String toString() {
        // alreadyExist is appended as the text true or false, ahead of the group ID.
        StringBuilder builder = new StringBuilder("ImCreateGroupRsp{alreadyExist=").append(alreadyExist)
                .append(",groupId=");
        return CommonHelper.appendTwo(groupId, "}", builder);
    }

    public ImCreateGroupRsp(
            boolean alreadyExist,
            String groupId) {
        this.alreadyExist = alreadyExist;
        this.groupId = groupId;
    }

    public boolean getAlreadyExist() {
        return alreadyExist;
    }

    public String getGroupId() {
        return groupId;
    }
}
