/*
 * Holds three int switches plus the link and title of an app main venue.
 */
package com.fendenix.yaohs.bean.home_bean;

public class HomeSwitchBean {


    public int appMainVenueSwitch;
    public int pcMainVenueSwitch;
    public int rechargeSwitch;
    public String appMainVenueUrl;
    public String appMainVenueTitle;
}
