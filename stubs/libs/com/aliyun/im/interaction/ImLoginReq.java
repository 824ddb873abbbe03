// Stand-in for the AliVC IM SDK: login request: the user and the auth block signed by the app's server.
package com.aliyun.im.interaction;

public final class ImLoginReq {
    public ImUser user = new ImUser();
    public ImAuth userAuth = new ImAuth();
}
