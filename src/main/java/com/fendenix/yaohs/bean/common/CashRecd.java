/*
 * Groups cash records by month. createMonth labels the month, and recordList holds that month's
 * records as nested Item objects parsed from JSON.
 */
package com.fendenix.yaohs.bean.common;

import java.util.List;

/**
 * One month of the cash records.
 */
public class CashRecd {
    public String createMonth;
    public List<Item> recordList;

    public String getCreateMonth() {
        return createMonth;
    }

    public List<Item> getRecordList() {
        return recordList;
    }

    /** One cash record: a withdrawal to an account, or another movement. */
    public static class Item {
        public String createTime;
        /**
         * Amount is a double, so sums of many records can carry small rounding errors.
         */
        public double amount;
        public int status;
        public String accountName;
        public String accountNumber;

        public String getCreateTime() {
            return createTime;
        }

        public double getAmount() {
            return amount;
        }

        public int getStatus() {
            return status;
        }

        public String getAccountName() {
            return accountName;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        /**
         * This is the only Item field with a setter, so the account number can be replaced after
         * parsing.
         */
        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }
    }
}
