package location;

import android.app.Activity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.fendenix.yaohs.base.listener.OnAppListener;

import hint.HintUtils;

/**
 * Shared helper that looks up the current position with AMap for the screen set in activity. Each
 * startMyLocation asks once; a usable result (error code 0) goes to the listener as objects[0],
 * a failed one is shown as a hint.
 */
public final class LocationHelper {
    public static LocationHelper instance;

    public Activity activity;
    /**
     * Created on the first lookup and reused by later ones; a screen that stops it sets it to null.
     */
    public AMapLocationClient locationClient;

    public void startMyLocation(OnAppListener.OnViewChangeListener listener) {
        if (locationClient == null) {
            // The application context keeps the reused client from holding the activity.
            locationClient = new AMapLocationClient(activity.getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // One-shot mode means each startLocation delivers one result and then stops.
            option.setOnceLocation(true);
            option.setNeedAddress(true);
            locationClient.setLocationOption(option);
        }
        // The listener is replaced on every call, so only the latest caller gets the result.
        locationClient.setLocationListener(location -> {
            if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                // A success reaches the listener with code 100.
                listener.onCallback(100, location);
            } else {
                // A null location shows only the bare failure text, with no error detail.
                HintUtils.show("定位失败" + (location == null ? "" : ": " + location.getErrorInfo()));
            }
        });
        locationClient.startLocation();
    }
}
