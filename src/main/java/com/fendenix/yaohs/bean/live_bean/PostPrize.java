/*
 * Wraps a single integer hd_id as a serializable request object.
 */
package com.fendenix.yaohs.bean.live_bean;

import java.io.Serializable;

public class PostPrize implements Serializable {

    public int hd_id;
}
