/*
 * Plain serializable data holder for a username with mobile, telephone, QQ, WeChat and QR code
 * fields.
 */
package com.fendenix.yaohs.bean.user_bean;

import java.io.Serializable;

public class ManagerUserBean implements Serializable {
    public String username;
    public String mobile;
    public String telephone;
    public String qq;
    public String qr_code;
    public String wechat;
}
