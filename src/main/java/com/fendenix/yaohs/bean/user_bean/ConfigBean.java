/*
 * Plain serializable data holder for display settings: a default goods image, online contact
 * options with their urls, route id and background, a sidebar flag and no_login_show_platfrom.
 */
package com.fendenix.yaohs.bean.user_bean;

import java.io.Serializable;

public class ConfigBean implements Serializable {
    public String goods_default_imageurl;
    public int online_contact_show_type;
    public String online_contact_route_url;
    public int show_sidebar;
    public int show_online_contact_url;
    public String app_online_contact_url;
    public String online_contact_bg_url;
    public String online_contact_route_id;
    public int no_login_show_platfrom;

}
