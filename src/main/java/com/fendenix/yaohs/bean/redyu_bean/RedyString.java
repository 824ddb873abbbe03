/*
 * Wraps one text line, used by LuckyRedyuBean for its rule list.
 */
package com.fendenix.yaohs.bean.redyu_bean;

public class RedyString
{
    public String text;
}
