/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.fendenix.yaohs.bean.home_bean;

public class HomeCommList {

}
