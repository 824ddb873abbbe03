package com.fendenix.yaohs.bean.mod_bean;

public class CreditList {
    /**
     * Format is yyyyMM, for example 202401, with no day part.
     */
    public String repaymentDate;//	string	账单时间，格式为：yyyyMM
    public String repaymentAmount;//	string	账单金额
}
