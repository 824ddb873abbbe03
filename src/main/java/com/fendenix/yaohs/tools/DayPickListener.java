/*
 * Turns a date picker's selection into an OnViewChangeListener callback with code 100. The payload
 * is a two-element array holding the selected Date and the same date as yyyy-MM-dd text.
 */
package com.fendenix.yaohs.tools;

import com.fendenix.yaohs.base.listener.OnAppListener;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.picker.listener.DateSelectListener;

/**
 * <p>功能：选择日期监听</p>
 */

public class DayPickListener implements DateSelectListener {
    public final OnAppListener.OnViewChangeListener listener;

    public DayPickListener(OnAppListener.OnViewChangeListener onViewChangeListener) {
        listener = onViewChangeListener;
    }

    @Override
    public final void onDateSelected(Date date) {

        Object[] data = new Object[2];
        data[0] = date;
        // A new formatter is built on each call and uses the default locale and time zone. For
        // example, noon on 5 March 2024 gives "2024-03-05".
        data[1] = (new SimpleDateFormat("yyyy-MM-dd")).format(date);
        listener.onCallback(100, data);
    }
}
