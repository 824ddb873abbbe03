/*
 * Address record: country, province, city and district are int values, while consignee, tel and
 * both address texts are strings.
 */
package com.fendenix.yaohs.bean.address_bean;

public class AddressBean {
    public int user_id;
    public String consignee;
    public String tel;
    public int country;
    public int province;
    public int city;
    public int district;
    public String address;
    public String address_str;
}
