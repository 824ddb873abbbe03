// Stand-in for the AliVC IM SDK: connection events of the IM engine.
package com.aliyun.im.interaction;

import com.aliyun.im.common.Error;

import java.util.ArrayList;

public interface ImSdkListener {
    void onConnecting();

    void onConnectSuccess();

    void onConnectFailed(Error error);

    void onDisconnect(int code);

    void onReconnectSuccess(ArrayList<ImGroupInfo> groups);

    void onLinkStateEvent(ImLinkStateEvent event);

    void onTokenExpired(ImTokenCallback callback);
}
