package com.fendenix.yaohs.bean.common;

import android.view.View;

/**
 * A button of an order's button bar.
 */
public class OrderButtonBean {
    public String text;
    public boolean isMain;
    public View.OnClickListener listener;
}
