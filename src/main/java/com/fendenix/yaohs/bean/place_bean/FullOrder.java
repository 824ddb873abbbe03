/*
 * Serializable holder of a single remark string, with no logic.
 */
package com.fendenix.yaohs.bean.place_bean;

import java.io.Serializable;

public class FullOrder implements Serializable {
    public String remark;
}
