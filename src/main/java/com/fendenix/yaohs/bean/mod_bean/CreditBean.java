package com.fendenix.yaohs.bean.mod_bean;

import java.util.List;

public class CreditBean {
    public int id;//	integer
    public int type;//	1  是花呗  2.是白条
    /**
     * Amounts arrive as strings and must be parsed before doing arithmetic.
     */
    public String creditLine;//	float	授信额度
    public String availableCredit;//	float	可用额度
    public List<CreditList> creditRepaymentList;//	array	账单列表
}
