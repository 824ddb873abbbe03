/*
 * One page of T items with total, page size, current and last page counters, plus a userPoints
 * value.
 */
package com.fendenix.yaohs.base.http.bean;

import java.io.Serializable;
import java.util.List;

public class XPageData<T> implements Serializable {

	public List<T> data;
	public int total;
	public int per_page;
	public int current_page;
	public int last_page;
	public int userPoints;


}
