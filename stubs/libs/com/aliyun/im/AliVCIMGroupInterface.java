// Stand-in for the AliVC IM SDK: group operations offered to the app.
package com.aliyun.im;

import com.aliyun.im.interaction.ImCancelMuteAllReq;
import com.aliyun.im.interaction.ImCancelMuteUserReq;
import com.aliyun.im.interaction.ImCloseGroupReq;
import com.aliyun.im.interaction.ImCreateGroupReq;
import com.aliyun.im.interaction.ImCreateGroupRsp;
import com.aliyun.im.interaction.ImGroupListener;
import com.aliyun.im.interaction.ImJoinGroupReq;
import com.aliyun.im.interaction.ImJoinGroupRsp;
import com.aliyun.im.interaction.ImLeaveGroupReq;
import com.aliyun.im.interaction.ImListGroupUserReq;
import com.aliyun.im.interaction.ImListGroupUserRsp;
import com.aliyun.im.interaction.ImListMuteUsersReq;
import com.aliyun.im.interaction.ImListMuteUsersRsp;
import com.aliyun.im.interaction.ImListRecentGroupUserReq;
import com.aliyun.im.interaction.ImListRecentGroupUserRsp;
import com.aliyun.im.interaction.ImModifyGroupReq;
import com.aliyun.im.interaction.ImMuteAllReq;
import com.aliyun.im.interaction.ImMuteUserReq;
import com.aliyun.im.interaction.ImQueryGroupReq;
import com.aliyun.im.interaction.ImQueryGroupRsp;
import com.aliyun.im.interaction.ImSdkCallback;
import com.aliyun.im.interaction.ImSdkValueCallback;

public interface AliVCIMGroupInterface {
    void addGroupListener(ImGroupListener listener);

    void removeGroupListener(ImGroupListener listener);

    void createGroup(ImCreateGroupReq req, ImSdkValueCallback<ImCreateGroupRsp> callback);

    void closeGroup(ImCloseGroupReq req, ImSdkCallback callback);

    void joinGroup(ImJoinGroupReq req, ImSdkValueCallback<ImJoinGroupRsp> callback);

    void leaveGroup(ImLeaveGroupReq req, ImSdkCallback callback);

    void queryGroup(ImQueryGroupReq req, ImSdkValueCallback<ImQueryGroupRsp> callback);

    void modifyGroup(ImModifyGroupReq req, ImSdkCallback callback);

    void listGroupUser(ImListGroupUserReq req, ImSdkValueCallback<ImListGroupUserRsp> callback);

    void listRecentGroupUser(ImListRecentGroupUserReq req, ImSdkValueCallback<ImListRecentGroupUserRsp> callback);

    void muteUser(ImMuteUserReq req, ImSdkCallback callback);

    void cancelMuteUser(ImCancelMuteUserReq req, ImSdkCallback callback);

    void listMuteUsers(ImListMuteUsersReq req, ImSdkValueCallback<ImListMuteUsersRsp> callback);

    void muteAll(ImMuteAllReq req, ImSdkCallback callback);

    void cancelMuteAll(ImCancelMuteAllReq req, ImSdkCallback callback);
}
