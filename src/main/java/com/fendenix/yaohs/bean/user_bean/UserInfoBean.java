/*
 * Plain serializable data holder for a user's basic profile. Every string field starts as an empty
 * string rather than null, and type starts at 0.
 */
package com.fendenix.yaohs.bean.user_bean;

import java.io.Serializable;

public class UserInfoBean implements Serializable {
    public String business_name="";
    public String business_sn="";
    public String user_sn="";
    public int id;
    public String mobile="";
    //是否授权
    public Object auth_state="";
    //1 出售 2采购
    public int type=0;
    public String username="";

    public String ywy_mobile="";
    //业务员
    public String ywy_username="";
    //0:关闭1:返利后台开启
    public int rebateType;

}
