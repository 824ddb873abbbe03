// Stand-in for the AliVC IM SDK: watches the app's activities and tells the engine when the app
// comes to the foreground (event 0) or goes to the background (event 1).
package com.aliyun.im;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

public class AppLifecycleListener implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
    private static final int EVENT_FOREGROUND = 0;
    private static final int EVENT_BACKGROUND = 1;

    private AliVCIMMarker callback;
    private int startedActivities;

    public void setCallback(AliVCIMMarker callback) {
        this.callback = callback;
    }

    private void notifyEvent(int event) {
        AliVCIMMarker marker = callback;
        if (marker != null) {
            marker.notifyAppEvent(event);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
        if (startedActivities == 1) {
            notifyEvent(EVENT_FOREGROUND);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedActivities > 0) {
            startedActivities--;
            if (startedActivities == 0) {
                notifyEvent(EVENT_BACKGROUND);
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onTrimMemory(int level) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }
}
