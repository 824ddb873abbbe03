// Stand-in for the XUpdate library (com.xuexiang.xupdate): global update settings and the entry to a download.
package com.xuexiang.xupdate;

import android.app.Application;
import android.content.Context;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;

public class XUpdate {

    private static final XUpdate INSTANCE = new XUpdate();

    private Application mContext;
    boolean mIsWifiOnly = true;
    boolean mIsGet = false;
    boolean mIsAutoMode = false;
    IUpdateHttpService mIUpdateHttpService;

    private XUpdate() {
    }

    public static XUpdate get() {
        return INSTANCE;
    }

    public void init(Application application) {
        mContext = application;
    }

    static Context getContext() {
        return INSTANCE.mContext;
    }

    /** Checks only on Wi-Fi. */
    public XUpdate isWifiOnly(boolean isWifiOnly) {
        mIsWifiOnly = isWifiOnly;
        return this;
    }

    /** Checks with GET rather than POST. */
    public XUpdate isGet(boolean isGet) {
        mIsGet = isGet;
        return this;
    }

    /** Downloads and installs without asking. */
    public XUpdate isAutoMode(boolean isAutoMode) {
        mIsAutoMode = isAutoMode;
        return this;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService updateHttpService) {
        mIUpdateHttpService = updateHttpService;
        return this;
    }

    public static UpdateManager.Builder newBuild(Context context) {
        return new UpdateManager.Builder(context);
    }
}
