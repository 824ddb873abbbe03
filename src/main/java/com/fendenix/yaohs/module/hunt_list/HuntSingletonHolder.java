/*
 * Holds only a public static instance field, which nothing here assigns.
 */
package com.fendenix.yaohs.module.hunt_list;

public final class HuntSingletonHolder {
    public static HuntSingletonHolder instance;
}
