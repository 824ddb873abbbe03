/*
 * Plain serializable data holder for a username with telephone, mobile, WeChat and QQ fields.
 */
package com.fendenix.yaohs.bean.user_bean;

import java.io.Serializable;

public class YwyPhoneBean implements Serializable
{
    public String username;
    public String telephone;
    public String mobile;
    public String wechat;
    public String qq;
}
