/*
 * Holds a brand's numeric id, image string and display name.
 */
package com.fendenix.yaohs.bean.home_bean;

public class Brand {

    public Integer id;
    public String img;
    public String name;
}
