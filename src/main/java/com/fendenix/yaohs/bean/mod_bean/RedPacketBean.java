package com.fendenix.yaohs.bean.mod_bean;

public class RedPacketBean {
    public String createdTime;//	  创建时间
    public String endTime;//	String	过期时间
    public int id;//	     Int
    /**
     * 1 means enabled and 0 means disabled, separate from status.
     */
    public int isEnabled;//Int	     是否启用1启动  0禁用
    public String money;//money	number	     面额
    public String oriMoney;//oriMoney	Number	原始面额
    public String startTime;//    String	有效开始时间
    /**
     * 0 pending activation, 1 active, 2 expired, 3 voided automatically.
     */
    public int status;//status	Int	     0 待激活  1已激活2 已过期  3自动作废
    public String updatedTime;//updatedTime	String	     更新时间
    public int userId;//	     int	     用户id
}
