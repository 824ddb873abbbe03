/*
 * Holds one Android View, given to the constructor.
 */
package com.fendenix.yaohs.bean.redyu_bean;

import android.view.View;

public class TimerViewList
{
    public View red_view;
    public TimerViewList(View red_view) {
        this.red_view = red_view;
    }
}
