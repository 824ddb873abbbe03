/*
 * Groups three nested holders under one object: customer-service contact strings, asset amounts
 * and counters, and basic personal fields, plus two strings and a list of NameVal pairs. Every
 * member is a private field behind a plain getter and setter, with no logic, validation or
 * defaults. Unset object fields stay null and unset numbers stay 0. The nested classes are static,
 * so each can be built and filled on its own and then passed to the parent's setter. Getters
 * return the stored references, so changing a returned list or nested object changes the parent's
 * state as well.
 */
package com.fendenix.yaohs.bean.common;

import com.fendenix.yaohs.bean.base.NameVal;

import java.util.List;

public class AboutBean {

    /**
     * Null until setCustomerService runs, and getCustomerService then returns null rather than an
     * empty holder, so callers must check before reading contact fields.
     */
    private CustomerServiceBean customerService;
    private MyAssetsBean myAssets;
    /**
     * The only field whose name starts with a capital letter, while its accessors are still
     * getPersonalBasicInfo and setPersonalBasicInfo; code that looks the field up by name must use
     * the capitalised spelling.
     */
    private PersonalBasicInfoBean PersonalBasicInfo;
    /**
     * processReceipt and shortCode are stored exactly as given, with no trimming or format check.
     */
    private String processReceipt;
    private String shortCode;
    /**
     * Kept by reference: setMyLicence stores the caller's list and getMyLicence returns that same
     * list, so edits made on either side show up on both.
     */
    private List<NameVal> myLicence;

    public CustomerServiceBean getCustomerService() {
        return customerService;
    }

    public MyAssetsBean getMyAssets() {
        return myAssets;
    }

    public List<NameVal> getMyLicence() {
        return myLicence;
    }

    public PersonalBasicInfoBean getPersonalBasicInfo() {
        return PersonalBasicInfo;
    }

    public String getProcessReceipt() {
        return processReceipt;
    }

    public String getShortCode() {
        return shortCode;
    }

    public void setCustomerService(CustomerServiceBean customerService) {
        this.customerService = customerService;
    }

    public void setMyAssets(MyAssetsBean myAssets) {
        this.myAssets = myAssets;
    }

    public void setMyLicence(List<NameVal> myLicence) {
        this.myLicence = myLicence;
    }

    public void setPersonalBasicInfo(PersonalBasicInfoBean PersonalBasicInfo) {
        this.PersonalBasicInfo = PersonalBasicInfo;
    }

    public void setProcessReceipt(String processReceipt) {
        this.processReceipt = processReceipt;
    }

    public void setShortCode(String shortCode) {
        this.shortCode = shortCode;
    }

    /**
     * Five independent strings; any of them may be null, and nothing requires at least one to be
     * filled.
     */
    public static class CustomerServiceBean {

        private String mobile;
        private String qq;
        private String telephone;
        private String username;
        private String wechat;

        public String getMobile() {
            return mobile;
        }

        public String getQq() {
            return qq;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getUsername() {
            return username;
        }

        public String getWechat() {
            return wechat;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }
    }

    /**
     * Mixes doubles and ints: balance, availableCredit, recharge, redPacket and inVogueCoin are
     * doubles and can hold fractions, while id and the counters are ints. Readers needing exact
     * money arithmetic must convert, since adding 0.1 and 0.2 held in these fields gives
     * 0.30000000000000004.
     */
    public static class MyAssetsBean {
        private double availableCredit;
        private double balance;
        private int contact;
        private int goldCoin;
        private int id;
        private double inVogueCoin;
        private int memberPoints;
        private int point;
        private int qualityPoints;
        private double recharge;
        /**
         * An int kept apart from the double recharge; nothing keeps the two in step, so setting
         * one leaves the other unchanged.
         */
        private int rechargeDisplay;
        private double redPacket;
        /**
         * Separate from PersonalBasicInfoBean.type; the two same-named fields sit on different
         * holders and are set independently.
         */
        private int type;
        private int userCoupon;

        public double getAvailableCredit() {
            return availableCredit;
        }

        public double getBalance() {
            return balance;
        }

        public int getContact() {
            return contact;
        }

        public int getGoldCoin() {
            return goldCoin;
        }

        public int getId() {
            return id;
        }

        public double getInVogueCoin() {
            return inVogueCoin;
        }

        public int getMemberPoints() {
            return memberPoints;
        }

        public int getPoint() {
            return point;
        }

        public int getQualityPoints() {
            return qualityPoints;
        }

        public double getRecharge() {
            return recharge;
        }

        public int getRechargeDisplay() {
            return rechargeDisplay;
        }

        public double getRedPacket() {
            return redPacket;
        }

        public int getType() {
            return type;
        }

        public int getUserCoupon() {
            return userCoupon;
        }

        public void setAvailableCredit(double availableCredit) {
            this.availableCredit = availableCredit;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public void setContact(int contact) {
            this.contact = contact;
        }

        public void setGoldCoin(int goldCoin) {
            this.goldCoin = goldCoin;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInVogueCoin(double inVogueCoin) {
            this.inVogueCoin = inVogueCoin;
        }

        public void setMemberPoints(int memberPoints) {
            this.memberPoints = memberPoints;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public void setQualityPoints(int qualityPoints) {
            this.qualityPoints = qualityPoints;
        }

        public void setRecharge(double recharge) {
            this.recharge = recharge;
        }

        public void setRechargeDisplay(int rechargeDisplay) {
            this.rechargeDisplay = rechargeDisplay;
        }

        public void setRedPacket(double redPacket) {
            this.redPacket = redPacket;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUserCoupon(int userCoupon) {
            this.userCoupon = userCoupon;
        }
    }

    /**
     * Three strings and four ints (franchise, review, type, vip); this class neither interprets
     * nor bounds any of the int values.
     */
    public static class PersonalBasicInfoBean {

        private int franchise;
        private String merchantName;
        private String mobile;
        private int review;
        private int type;
        private String username;
        private int vip;

        public int getFranchise() {
            return franchise;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getMobile() {
            return mobile;
        }

        public int getReview() {
            return review;
        }

        public int getType() {
            return type;
        }

        public String getUsername() {
            return username;
        }

        public int getVip() {
            return vip;
        }

        public void setFranchise(int franchise) {
            this.franchise = franchise;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setReview(int review) {
            this.review = review;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }
    }
}
