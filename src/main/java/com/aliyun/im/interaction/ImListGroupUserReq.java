/*
 * Paged request for a group's members: group ID, sort direction, page token and page size. The
 * defaults are an empty ID, ascending order, token 0 and 30 per page.
 */
package com.aliyun.im.interaction;

import com.fendenix.yaohs.tools.item_goods.CommonHelper;

public final class ImListGroupUserReq {
    /** 群Id */
    public String groupId = "";

    /** 排序方向 */
    public ImSortType sortType = ImSortType.ASC;

    /** 下次访问的开始位， 第一次将请求值设置为0 */
    public long nextPageToken = 0;

    /** 每页请求拉取的用户数 */
    public int pageSize = 30;

    public ImListGroupUserReq() {
    }

    @Override
    public String toString() {
        // Everything up to the pageSize label is appended inline; pageSize and the closing brace
        // go to CommonHelper.appendIntAndString for the final string.
        return CommonHelper.appendIntAndString(new StringBuilder("ImListGroupUserReq{groupId=").append(groupId)
                .append(",sortType=").append(sortType).append(",nextPageToken=").append(nextPageToken)
                .append(",pageSize="), pageSize, "}");
    }

    public ImListGroupUserReq(
            String groupId,
            ImSortType sortType,
            long nextPageToken,
            int pageSize) {
        this.groupId = groupId;
        // A null sortType keeps the ascending default, so a request built here has a non-null
        // sortType unless the public field is reassigned. groupId, by contrast, is stored even if
        // null.
        if (null != sortType) {
            this.sortType = sortType;
        }
        this.nextPageToken = nextPageToken;
        this.pageSize = pageSize;
    }

    public String getGroupId() {
        return groupId;
    }

    public long getNextPageToken() {
        return nextPageToken;
    }

    public int getPageSize() {
        return pageSize;
    }

    public ImSortType getSortType() {
        return sortType;
    }
}
