/*
 * Holds the parameters of a paged message listing for one group: group, message type, page token,
 * sort order, page size and a begin/end time window. Fields are public and mutable, the getters
 * only read them, and toString lists every field in declaration order for logging.
 */
package com.aliyun.im.interaction;

public final class ImListMessageReq {
    /**
     * 群组ID
     */
    public String groupId;

    /**
     * 待查询消息的类型。
     */
    public int type;

    /**
     * 分页令牌。
     */
    public long nextPageToken;

    public ImSortType sortType;

    public int pageSize;

    /**
     * 开始时间
     */
    public long beginTime;

    /**
     * 结束时间
     */
    public long endTime;

    /**
     * Defaults are an empty groupId, token 0, ascending order, pages of 10 and a zero time window.
     */
    public ImListMessageReq() {
        this.groupId = "";
        this.type = 0;
        this.nextPageToken = 0;
        this.sortType = ImSortType.ASC;
        this.pageSize = 10;
        this.beginTime = 0;
        this.endTime = 0;
    }

    @Override
    public String toString() {
        // Builds the text up to ",endTime=" and hands the builder, endTime and the closing brace
        // to a helper to finish it.
        return android.support.v4.media.session.UiHelpers.appendWithSuffix(new StringBuilder("ImListMessageReq{groupId=").append(groupId)
                .append(",type=").append(type).append(",nextPageToken=").append(nextPageToken).append(",sortType=")
                .append(sortType).append(",pageSize=").append(pageSize).append(",beginTime=").append(beginTime)
                .append(",endTime="), endTime, "}");
    }

    public ImListMessageReq(
            String groupId,
            int type,
            long nextPageToken,
            ImSortType sortType,
            int pageSize,
            long beginTime,
            long endTime) {
        this.groupId = groupId;
        this.type = type;
        this.nextPageToken = nextPageToken;
        // A null sortType falls back to ASC, so a request built here never carries a null order.
        // Assigning the public field later can still set it to null.
        if (sortType != null) {
            this.sortType = sortType;
        } else {
            this.sortType = ImSortType.ASC;
        }
        this.pageSize = pageSize;
        this.beginTime = beginTime;
        this.endTime = endTime;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public long getEndTime() {
        return endTime;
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

    public int getType() {
        return type;
    }
}
