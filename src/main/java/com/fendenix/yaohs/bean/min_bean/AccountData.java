/*
 * Holds an account's business name, id, mobile, username and a list of AccountItem entries, with
 * one plain getter and setter per field and no other logic; the fields are also public, so they
 * can be read or written directly.
 */
package com.fendenix.yaohs.bean.min_bean;

import java.util.List;

public class AccountData {
    public String business_name;
    public String id;
    /**
     * Stored and returned by reference, so changes made to the list from getList show in this
     * object; it stays null until set.
     */
    public List<AccountItem> list;
    public String mobile;
    public String username;


    public String getBusiness_name() {
        return business_name;
    }

    public String getId() {
        return id;
    }

    public List<AccountItem> getList() {
        return list;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUsername() {
        return username;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setList(List<AccountItem> list) {
        this.list = list;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
