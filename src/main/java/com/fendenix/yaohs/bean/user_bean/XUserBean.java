/*
 * Gathers a token with a user's licences, profile, contacts, delivery address, assets and two more
 * user records. Every field except token starts with a new object or list. On a fresh instance,
 * token is the only field of this class that is null.
 */
package com.fendenix.yaohs.bean.user_bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class XUserBean implements Serializable {
    public String token;
    public List<LicenceBean> licence = new ArrayList<>();
    //基本信息
    public UserInfoBean user_info = new UserInfoBean();
    //业务联系人信息
    public ContactInfoBean contact_info = new ContactInfoBean();
    //收货地址
    public DeliveryAddressBean delivery_address = new DeliveryAddressBean();
    //资产详情
    public AssetsBean assets = new AssetsBean();
    //业务员信息
    public ManagerUserBean manager_user = new ManagerUserBean();
    //业务员信息
    public YwyUserInfoBean ywy_user_info = new YwyUserInfoBean();
}
