// Stand-in for the AliVC IM SDK: group events. The member-list form of onMemberChange has an
// empty default, since the app's own listener takes only the ImGroupMemberChangeInfo form.
package com.aliyun.im.interaction;

import java.util.ArrayList;

public interface ImGroupListener {
    void onInfoChange(String groupId, ImGroupInfoStatus info);

    void onMuteChange(String groupId, ImGroupMuteStatus status);

    void onMemberChange(ImGroupMemberChangeInfo info);

    void onExit(String groupId, int reason);

    default void onMemberChange(String groupId, int memberCount, ArrayList<ImUser> added, ArrayList<ImUser> removed) {
    }
}
