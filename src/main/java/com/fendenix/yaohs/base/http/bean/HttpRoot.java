/*
 * Generic response envelope holding a message, a numeric code and a payload of type T.
 */
package com.fendenix.yaohs.base.http.bean;

import java.io.Serializable;

public class HttpRoot<T> implements Serializable {

	public String message;
	public int code;
	public T content;



}
