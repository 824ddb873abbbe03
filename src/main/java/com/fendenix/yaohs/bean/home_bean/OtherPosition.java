/*
 * Serializable name and position pair; the no-argument constructor leaves both null.
 */
package com.fendenix.yaohs.bean.home_bean;

import java.io.Serializable;

public class OtherPosition implements Serializable {

    public String name;
    public String position;

    public OtherPosition(String name, String position) {
        this.name = name;
        this.position = position;
    }

    public OtherPosition() {
    }
}
