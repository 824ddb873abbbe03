/*
 * Every field is a String, ids included; the upper-case names match the keys in the sample.
 */
package com.fendenix.yaohs.bean.home_bean;

public class HomeTopBean {

    /**
     * "NAME": "随机速递",
     * "TYPE": "2",
     * "CATEGORY_ID": "0",
     * "PACKAGE_ID": "182"
     */

    public String NAME;
    public String TYPE;
    public String CATEGORY_ID;
    public String PACKAGE_ID;

}
