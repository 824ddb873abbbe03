/*
 * Plain serializable data holder for a user's contact details, all kept as strings, including the
 * id, business name and invitation code.
 */
package com.fendenix.yaohs.bean.user_bean;

import java.io.Serializable;

public class ContactInfoBean implements Serializable {
    public String id;
    public String qq;
    public String email;
    public String contact_number;
    public String bind_wechat;
    public String username;
    public String business_name;
    public String invitation_code;
    public String bind_mobile;

}
