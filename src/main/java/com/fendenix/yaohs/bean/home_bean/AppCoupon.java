package com.fendenix.yaohs.bean.home_bean;

import java.util.List;

/**
 * 首页优惠券
 */
public class AppCoupon {

    /**
     * Boxed Integer fields such as totalQuantity, type and receive stay null when unset, so
     * unboxing one without a null check throws.
     */
    public String name;
    public String receiveStartDate;//领取开始时间
    public String receiveEndDate;//领取结束时间
    public String useStartDate;//使用开始时间
    public String useEndDate;//使用结束时间
    public String denomination;//面额
    public String useCondition;//使用条件
    public Integer totalQuantity;// 券总数
    public Integer limitedQuantity;// 每人限领几个
    public String description;//券规则
    public Integer id;//券ID
    public String title;//券名称
    public Integer sellingPrice;//领券所需金额
    public Integer type;// 类型(1:通用券，2:配货券，3:限品类，4:订单额，5:直降券，6:实时折)
    public List<?> restrictDistrict;//限制城市
    public Integer receiveStatus;// 用户当前领券状态(1:已领，0:未领
    public Integer category;//2:品类券，3:商品券,4满减券(当 type=4时)
    public Integer receive;//领券按钮(0不可，1可领券)

}
