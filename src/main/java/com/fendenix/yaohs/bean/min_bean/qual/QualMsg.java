package com.fendenix.yaohs.bean.min_bean.qual;

/**
 * @描述 顶部提示信息实体
 */
public class QualMsg {
    /**
     * Kept as the server string; it is not parsed here.
     */
    public String licenceTime; //过期或者即将过期时间
    public String name;//资质类型名字
    public String value;//过期提示内容//已过期,待过期
}
