package com.fendenix.yaohs.bean.common;

/**
 * One entry of a points / credit / bonus log: what it was for, when, and the amount (negative when
 * spent).
 */
public class NewMeans {
    public String remark;
    public String createTime;
    /**
     * money keeps its sign, so a spend reads as a negative amount.
     */
    public double money;

    public String getRemark() {
        return remark;
    }

    public String getCreateTime() {
        return createTime;
    }

    public double getMoney() {
        return money;
    }
}
