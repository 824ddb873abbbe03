/*
 * Declares an empty class; it defines no fields or methods.
 */
package com.fendenix.yaohs.bean.place_bean;

public class Addr {
}
