/*
 * Applies a choice from the address picker. objects[0..2] are the province, city and area labels
 * and objects[3..5] are their ids. It updates the three text views, copies the ids into the shared
 * query bean and reloads the list.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.help_qual;

import com.fendenix.yaohs.base.listener.OnAppListener;

public final class DaikeAddressCallback implements OnAppListener.OnViewChangeListener {
    private final DaikeAddressClickListener listener;
    public DaikeAddressCallback(DaikeAddressClickListener listener) {
        this.listener = listener;
    }

    public void onCallback(int type, Object... objects) {
        int provinceInt = (int)objects[3];
        int cityInt = (int)objects[4];
        int areaInt = (int)objects[5];

        // Province text shows for any id of 0 or more, while city and area need an id above 0. For
        // example, a city id of 0 clears the city text but still stores 0 in queryBean.city.
        if (provinceInt >= 0) {
            listener.activity.provinceText.setText("" + objects[0]);
        } else {
            listener.activity.provinceText.setText("");
        }
        if (cityInt > 0) {
            listener.activity.cityText.setText("" + objects[1]);
        } else {
            listener.activity.cityText.setText("");
        }
        if (areaInt > 0) {
            listener.activity.areaText.setText("" + objects[2]);
        } else {
            listener.activity.areaText.setText("");
        }
        DaikeQueryBean queryBean = listener.activity.queryBean;
        queryBean.province = provinceInt;
        queryBean.city = cityInt;
        queryBean.area = areaInt;

        listener.activity.listView.queryBean = queryBean;
        listener.activity.listView.refreshLoading();
    }
}
