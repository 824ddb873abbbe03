/*
 * Declares an empty class with no fields, methods or stored data.
 */
package com.fendenix.yaohs.bean.home_bean.zone;

public class ZpOkBean {
}
