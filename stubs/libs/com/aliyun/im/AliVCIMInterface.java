// Stand-in for the AliVC IM SDK: the public face of the IM engine that AliVCIMEngine.instance() returns.
package com.aliyun.im;

import android.content.Context;

import com.aliyun.im.interaction.ImLoginReq;
import com.aliyun.im.interaction.ImSdkCallback;
import com.aliyun.im.interaction.ImSdkConfig;
import com.aliyun.im.interaction.ImSdkListener;

public interface AliVCIMInterface {
    int init(Context context, ImSdkConfig config);

    int unInit();

    boolean isInited();

    void addSdkListener(ImSdkListener listener);

    void removeSdkListener(ImSdkListener listener);

    boolean isLogin();

    void login(ImLoginReq req, ImSdkCallback callback);

    boolean isLogout();

    void logout(ImSdkCallback callback);

    void notifyAppEvent(int event);

    String getCurrentUserId();

    IAliVCIMAttachmentManager GetAttachmentManager();

    AliVCIMMessageInterface getMessageManager();

    AliVCIMGroupInterface getGroupManager();
}
