/*
 * Key and message pair set together by the only constructor; both fields stay publicly writable
 * afterwards.
 */
package com.fendenix.yaohs.bean.base;

public class PopAddItemBean {
    public String Key;
    public String Msg;

    public PopAddItemBean(String key, String msg) {
        Key = key;
        Msg = msg;
    }
}
