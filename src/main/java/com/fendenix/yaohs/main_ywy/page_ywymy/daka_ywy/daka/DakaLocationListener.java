/*
 * Writes the longitude, latitude and address of a location result into the location screen's text
 * views, where the submit path reads them back.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.daka_ywy.daka;

import com.amap.api.location.AMapLocation;
import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.base.listener.OnAppListener;

public final class DakaLocationListener implements OnAppListener.OnViewChangeListener {
    public final DakaActivity activity;

    public DakaLocationListener(DakaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback(int type, Object... objects) {
        DakaActivity activity = this.activity;
        try {
            // objects[0] must be an AMapLocation. A missing argument or wrong type throws before
            // any view changes, is only logged, and leaves the earlier values on screen.
            AMapLocation location = (AMapLocation) objects[0];
            activity.longitudeText.setText(location.getLongitude()+"");
            activity.latitudeText.setText(location.getLatitude()+"");
            activity.addressText.setText(location.getAddress());
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }
}
