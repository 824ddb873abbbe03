/*
 * Wraps one line of text, with an empty constructor as well.
 */
package com.fendenix.yaohs.bean.rec_bean;

public class RecTxtBean
{
    public String text;

    public RecTxtBean(String text) {
        this.text = text;
    }

    public RecTxtBean() {

    }
}
