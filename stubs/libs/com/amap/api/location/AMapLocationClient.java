// Stand-in for the AMap location SDK: there is no location service here, so startLocation
// answers its listener (later, on the main thread) with ERROR_CODE_LOCATION_UNAVAILABLE, unless a
// test has set a location with setTestLocationForTest; then that location is answered. Each
// startLocation gives one answer.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static AMapLocation testLocation;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    /** For tests only: the location every client answers from now on; null restores "unavailable". */
    public static void setTestLocationForTest(AMapLocation location) {
        testLocation = location;
    }

    private static AMapLocation currentAnswer() {
        AMapLocation test = testLocation;
        if (test != null) {
            AMapLocation answer = new AMapLocation(test);
            answer.setAddress(test.getAddress());
            answer.setErrorCode(test.getErrorCode());
            answer.setErrorInfo(test.getErrorInfo());
            return answer;
        }
        AMapLocation unavailable = new AMapLocation("stand-in");
        unavailable.setErrorCode(AMapLocation.ERROR_CODE_LOCATION_UNAVAILABLE);
        unavailable.setErrorInfo("location unavailable");
        return unavailable;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        AMapLocation answer = currentAnswer();
        handler.post(() -> {
            if (!started) {
                return;
            }
            if (option.isOnceLocation()) {
                started = false;
            }
            AMapLocationListener current = listener;
            if (current != null) {
                current.onLocationChanged(answer);
            }
        });
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
