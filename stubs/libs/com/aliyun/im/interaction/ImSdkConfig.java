// Stand-in for the AliVC IM SDK: settings passed to the engine's init.
package com.aliyun.im.interaction;

public final class ImSdkConfig {
    public String appId = "";
    public String appSign = "";
    public ImLogLevel logLevel = ImLogLevel.ERROR;
    public ImAreaCode areaCode = ImAreaCode.CN;
}
