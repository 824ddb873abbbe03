/*
 * Serializable entry holding a target type code, an image, a name and a link.
 */
package com.fendenix.yaohs.bean.home_bean;

import java.io.Serializable;

//首页入口
public class HomeEntry implements Serializable {

    /**
     * targetType : 1
     * name : 入口1
     */

    public int targetType;
    public String img;
    public String name;
    public String url;

}
