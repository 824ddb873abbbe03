/*
 * Holds a shared integer code constant used by callers that compare against it.
 */
package com.fendenix.yaohs.base.event;

public class CallCode {

    //列表对话框
    public final static int XLISTPOP = 12121;
}
