/*
 * Plain serializable data holder for one licence's name, value and time text.
 */
package com.fendenix.yaohs.bean.user_bean;

import java.io.Serializable;

public class LicenceBean implements Serializable {
    public String licenceTime;
    public String name;
    public String value;

}
