/*
 * Serializable pair of a display name and an int id.
 */
package com.fendenix.yaohs.bean.place_bean;

import java.io.Serializable;

public class PlaceFap implements Serializable {
    public String name;
    public int id;
}
