/*
 * Plain serializable data holder for a consignee, mobile number, address and district.
 */
package com.fendenix.yaohs.bean.user_bean;

import java.io.Serializable;

public class DeliveryAddressBean implements Serializable {

    public String consignee;
    public String mobile;
    public String address;
    public String district;
}
