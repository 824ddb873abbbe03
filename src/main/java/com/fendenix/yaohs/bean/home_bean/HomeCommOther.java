/*
 * Groups five separately named HomeBanner slots: hotSeason, chineseMedicine, clinicSpecial,
 * newArrivals and familyHealth. Each slot is its own object and stays null until assigned. The
 * sample in the comment below shows the shape of one slot as name, url, title and desc values.
 */
package com.fendenix.yaohs.bean.home_bean;

/**
 * common其它
 */
public class HomeCommOther {


    /**
     * hotSeason : {"name":"热搜","url":"Hcz1GLepHBXKWNwo.png","title":"现在是“秋分”时节","desc":"宫颈糜烂就医专家心得分享"}
     * chineseMedicine : {"name":"中医定制","url":"KognRyiFzJ0r6J0u.png","title":"节气养生第二弹","desc":"一小时半日调理茶 矫正你的脾特别胃墙"}
     * clinicSpecial : {"name":"诊所特供","url":"fyK9TkEYKkOEUFZG.png","title":"宫颈糜烂","desc":"宫颈糜烂就医专家心得分享"}
     * newArrivals : {"name":"新品上市","url":"pVk4cb2Dv8OuZPRm.png","title":"固本培元 养阴增强抵抗力","desc":"宫颈糜烂就医专家心得分享"}
     * familyHealth : {"name":"家庭健康","url":"ibXCxlj5rlG3o9Cr.png","title":"我的那个帅锅2之善良天才","desc":"期待和热情是快乐的源泉。就像矛盾、困惑和厌恶是痛苦的一般一样。"}
     */

    public HomeBanner hotSeason;
    public HomeBanner chineseMedicine;
    public HomeBanner clinicSpecial;
    public HomeBanner newArrivals;
    public HomeBanner familyHealth;

}
