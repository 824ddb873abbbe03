package com.fendenix.yaohs.bean.pay_bean;

import java.io.Serializable;

public class PayCardBean implements Serializable {
    public int id;// 主键
    public int user_id;// 用户id
    public String bank_name;// 银行卡名称
    public String acctno;// 银行卡号
    public String acctname;// 真实姓名
    /**
     * 01 is debit and 02 is credit.
     */
    public String accttype;//银行卡类型 01 借记卡 02 信用卡
    public String cvv2;// cvv2
    public String validdate;// 有效期
    public String idno;// 身份证号
    public String mobile;// 手机号
    public String create_time;// 创建时间
    public String agreeid; //签约ID
    public String orderNumber;

    /**
     * UI selection state only, not stored by the server.
     */
    public boolean isCheck; //标志是否选中
}
