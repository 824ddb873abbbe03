/*
 * Holds a bank account, bank name and name as public Strings.
 */
package com.fendenix.yaohs.bean.min_bean;

/**
 * 首页
 * */
public class MinnTalrirel {

    public String bank_account;
    public String bank_name;
    public String name;
}
