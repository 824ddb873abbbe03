/*
 * Request to look up a single group by ID. groupId defaults to an empty string, and toString
 * passes the class prefix, the ID and a closing brace to a helper.
 */
package com.aliyun.im.interaction;

import com.fendenix.yaohs.tools.item_goods.CommonHelper;

public final class ImQueryGroupReq {
    /**
     * 群组 ID
     */
    public String groupId;

    public ImQueryGroupReq() {
        this.groupId = "";
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ImQueryGroupReq{groupId=");
        return CommonHelper.appendTwo(groupId, "}", builder);
    }

    public ImQueryGroupReq(
            String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }
}
