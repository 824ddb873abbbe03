/*
 * Carries the group id for a request to lift a group-wide mute.
 */
package com.aliyun.im.interaction;

public final class ImCancelMuteAllReq
{
    public String groupId;

    /**
     * Defaults to an empty id rather than null; the public field can still be reassigned.
     */
    public ImCancelMuteAllReq()
    {
        this.groupId = "";
    }

    public ImCancelMuteAllReq(String groupId)
    {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }

    @Override
    public String toString(){
        StringBuilder builder = new StringBuilder("ImCancelMuteAllReq{");
        builder.append("groupId=");
        builder.append(this.groupId);
        builder.append("}");
        return builder.toString();
    }
}
