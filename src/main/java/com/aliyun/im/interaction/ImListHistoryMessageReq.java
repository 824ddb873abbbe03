/*
 * Query for one group's message history, filtered by type and time range and paged by token and
 * page size. Field initializers supply the defaults: empty group ID, type 0, token 0, ascending
 * order, 10 per page, and both times 0. The no-argument constructor keeps all of these defaults.
 */
package com.aliyun.im.interaction;

/**
 * 获取群历史消息请求
 */
public final class ImListHistoryMessageReq {
    /** 群历史消息所属的群 */
    public String groupId = "";

    /** 消息类型筛选 */
    public int type = 0;

    /** 分页位置，第一次访问设为0 */
    public long nextPageToken = 0;

    /** 消息列表的排序方向，默认为从小到大排列 */
    public ImSortType sortType = ImSortType.ASC;

    /** 每页获取消息的条数 */
    public int pageSize = 10;

    /** 查询的开始时间 */
    public long beginTime = 0;

    /** 查询的截止时间 */
    public long endTime = 0;

    public ImListHistoryMessageReq() {
    }

    @Override
    public String toString() {
        // Every field except endTime is appended inline; endTime and the closing brace go to
        // UiHelpers.appendWithSuffix, which produces the returned string.
        return android.support.v4.media.session.UiHelpers.appendWithSuffix(new StringBuilder("ImListHistoryMessageReq{groupId=")
                .append(groupId).append(",type=").append(type).append(",nextPageToken=").append(nextPageToken)
                .append(",sortType=").append(sortType).append(",pageSize=").append(pageSize).append(",beginTime=")
                .append(beginTime).append(",endTime="), endTime, "}");
    }

    /**
     * Positional order matters here: nextPageToken comes before sortType, the reverse of
     * ImListGroupUserReq's constructor.
     */
    public ImListHistoryMessageReq(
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
        // A null sortType leaves the ASC default in place, while every other argument, including a
        // null groupId, is stored unchanged.
        if (null != sortType) {
            this.sortType = sortType;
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
