package com.fendenix.yaohs.bean.redyu_bean;

/**
 * A prize that was collected, with name, image, type and time.
 */
public class RedyJpBean {

    public String name;
//成功领取奖品的名称

    public String img;
//成功领取奖品的图片url

    public int type;
//成功领取奖品的类型 1 优惠券 2 积分 3 红包

    public String sys_des;


    public String get_time;
}
