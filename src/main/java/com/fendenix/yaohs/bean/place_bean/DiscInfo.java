/*
 * Serializable holder of a name plus two ints, select and id.
 */
package com.fendenix.yaohs.bean.place_bean;

import java.io.Serializable;

public class DiscInfo implements Serializable {
    public String name;
    public int select,id;
}
