package com.fendenix.yaohs.bean.common;

import android.view.View;

/**
 * A button of an order's button bar: its kind, text, whether it is a main button, and its action.
 */
public class OrderButtonBean {
    public int type;
    public String text;
    /**
     * isMain marks a main button; type tells the buttons apart without reading their text.
     */
    public boolean isMain;
    /**
     * The listener is held as given; as a View.OnClickListener it runs on the UI thread when
     * tapped.
     */
    public View.OnClickListener listener;

    public OrderButtonBean(int type, String text, boolean isMain, View.OnClickListener listener) {
        this.type = type;
        this.text = text;
        this.isMain = isMain;
        this.listener = listener;
    }
}
