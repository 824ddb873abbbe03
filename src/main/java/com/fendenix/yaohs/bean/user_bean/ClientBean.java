/*
 * Declares a class with no members of its own.
 */
package com.fendenix.yaohs.bean.user_bean;

public class ClientBean {
}
