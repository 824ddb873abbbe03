/*
 * Carries the price breakdown of an order under confirmation: goods total, discount and activity
 * amounts, freight, coupon, gold-coin, red-packet, account, debit and credit figures, invoice
 * choices and supported payment method codes. Every field is private with a getter and a setter
 * that pass values through unchanged, with no rounding and no check that the parts add up to
 * payAmount. The only logic is in the coupon helpers: getSelectedCoupons gathers entries whose
 * select equals 1 from couponList and then from couponPackageList, the getSelectedCouponIds
 * overloads map that result to coupon info ids, and isShowCouponPop reports whether either list
 * has any entries.
 */
package com.fendenix.yaohs.bean.place_bean;

import app.util.ListUtils;

import com.fendenix.yaohs.bean.velrono_bean.VelronoRebateInfo;
import com.fendenix.yaohs.bean.min_bean.CouponItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PlaceAmount implements Serializable {

    /**
     * An int code stored as given; none of the coupon helpers below read it, so they return the
     * selected coupons whatever its value.
     */
    private int couponUseType;//0不可用优惠券
    /**
     * Independent of couponUseType; its accessors are isSelectCoupon and setSelectCoupon.
     */
    private boolean isSelectCoupon;////是否可以選擇優惠券
    private double couponAmount;//本次優惠券折扣--显示
    private double goldCoinAmount;//使用金幣金額
    /**
     * A count kept as an int, while goldCoinAmount is a double money value; nothing here converts
     * one to the other.
     */
    private int spendableGoldCoin;//可使用金幣數
    private double hongbaoAmount;//使用紅包金額 可用抵扣额
    private int spendableRedPacket;
    /**
     * redPacketAmount and hongbaoAmount are separate doubles with separate accessors, so setting
     * one leaves the other unchanged.
     */
    private double redPacketAmount;
    private double accountAmount;//金額餘額支付金額
    private double spendableAccount;
    private double payAmount;//支付金額
    /**
     * The getter hands back this same list object, so a caller that edits it changes this instance
     * too.
     */
    private List<Integer> paymentMethodList;//支持的支付方式[ 0=>'對公支付', 1=>'余额支付', 2=>'在线支付', 3=>'货到付款' ]
    private double debitAmount;//對公账户余款可抵扣金额
    private double spendableDebit;//对公可抵扣金额
    private double discountAmount;//商品折扣金额
    private double combinationSaleAmount;//优惠满赠减金额
    private double totalAmount;//商品总金额之和
    private double singleReduceAmount;//单品优惠金额
    private int activityDiscount;//是否用满减优惠 1=>是 0=> 否
    /**
     * Stored and returned by reference; each DiscInfo carries its own select int.
     */
    private List<DiscInfo> activityDiscountList;//单品优惠活动
    private double preferentialAmount;//优惠减免合计计算
    private OnlineDiscountInfo onlineDiscountInfo;//线上活动
    private double onlineActivityDiscountMoney;
    /**
     * Nested rebate data, held by reference alongside rebateMessage and rebate_money, which are
     * set separately.
     */
    private VelronoRebateInfo rebateInfo;
    private ShipmentCoupon couponShipmentActivity;//包郵優惠券
    private double freightAmount;//订单运费
    private List<PlaceFap> invoiceList;//发票类型
    private double creditCanUseAmount;//授信额度可使用金额
    /**
     * Nothing here checks that this id matches an entry in invoiceList.
     */
    private int invoice ;//默认发票类型Id
    private int paymentMethod;//支付方式
    private double goodsCountNumber;//商品数量
    private String msg;
    /**
     * A String, unlike the double creditCanUseAmount, so any arithmetic on it needs parsing first,
     * and a null or non-numeric value must be handled at that point.
     */
    private String spendableCredit;//授信额度可使用金额
    private String rebateMessage;
    private double creditAmount,qualityGoodsAmount,rebate_money;

    /**
     * Read by getSelectedCoupons after couponList, so its selected entries come last in the
     * result.
     */
    private List<CouponItem> couponPackageList;//可使用的优惠劵包
    /**
     * Either coupon list may be null; getSelectedCoupons skips a null list instead of failing, and
     * gives an empty result when both are null.
     */
    private List<CouponItem> couponList;//可使用的优惠劵列表--包含專屬卻又被允許使用的劵

    /**
     * Getters return fields unchanged; list getters return the stored object, which may be null if
     * never set.
     */
    public int getCouponUseType() {
        return couponUseType;
    }

    public double getAccountAmount() {
        return accountAmount;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public List<Integer> getPaymentMethodList() {
        return paymentMethodList;
    }

    public double getDebitAmount() {
        return debitAmount;
    }

    public double getSpendableDebit() {
        return spendableDebit;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public double getCombinationSaleAmount() {
        return combinationSaleAmount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public double getSingleReduceAmount() {
        return singleReduceAmount;
    }

    public int getActivityDiscount() {
        return activityDiscount;
    }

    public List<DiscInfo> getActivityDiscountList() {
        return activityDiscountList;
    }

    public double getPreferentialAmount() {
        return preferentialAmount;
    }

    public OnlineDiscountInfo getOnlineDiscountInfo() {
        return onlineDiscountInfo;
    }

    public double getOnlineActivityDiscountMoney() {
        return onlineActivityDiscountMoney;
    }

    public ShipmentCoupon getCouponShipmentActivity() {
        return couponShipmentActivity;
    }

    public double getFreightAmount() {
        return freightAmount;
    }

    public List<PlaceFap> getInvoiceList() {
        return invoiceList;
    }

    public double getCreditCanUseAmount() {
        return creditCanUseAmount;
    }

    public int getInvoice() {
        return invoice;
    }

    public int getPaymentMethod() {
        return paymentMethod;
    }

    public double getGoodsCountNumber() {
        return goodsCountNumber;
    }

    public String getMsg() {
        return msg;
    }

    public String getSpendableCredit() {
        return spendableCredit;
    }

    public VelronoRebateInfo getRebateInfo() {
        return rebateInfo;
    }

    public String getRebateMessage() {
        return rebateMessage;
    }

    public double getQualityGoodsAmount() {
        return qualityGoodsAmount;
    }

    public double getRebate_money() {
        return rebate_money;
    }

    public double getCreditAmount() {
        return creditAmount;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public double getHongbaoAmount() {
        return hongbaoAmount;
    }

    public double getRedPacketAmount() {
        return redPacketAmount;
    }

    public double getGoldCoinAmount() {
        return goldCoinAmount;
    }

    public int getSpendableGoldCoin() {
        return spendableGoldCoin;
    }

    public int getSpendableRedPacket() {
        return spendableRedPacket;
    }

    public double getSpendableAccount() {
        return spendableAccount;
    }

    public boolean isSelectCoupon() {
        return isSelectCoupon;
    }

    public List<CouponItem> getCouponPackageList() {
        return couponPackageList;
    }

    public List<CouponItem> getCouponList() {
        return couponList;
    }

    /**
     * Builds a new list on every call, in the order getSelectedCoupons returns. For example,
     * couponList entries with selects 1 and 0 plus one package entry with select 1 give two ids,
     * with the couponList one first. Duplicates are kept.
     */
    public List<Integer> getSelectedCouponIds() {
        List<Integer> ids = new ArrayList<>();
        for (CouponItem c : getSelectedCoupons()) {
            ids.add(c.getCoupon_info_id());
        }
        return ids;
    }

    /**
     * When exclusive is true it returns null, not an empty list, so callers must check for null;
     * when false it gives the same ids as the no-argument overload.
     */
    public List<Integer> getSelectedCouponIds(boolean exclusive) {
        if (exclusive) return null;
        List<Integer> ids = new ArrayList<>();
        for (CouponItem c : getSelectedCoupons()) {
            ids.add(c.getCoupon_info_id());
        }
        return ids;
    }

    /**
     * Builds a fresh list on each call, so adding to or removing from it does not touch couponList
     * or couponPackageList, though the items are the same objects. A coupon present in both lists
     * with select 1 is added twice.
     */
    public List<CouponItem> getSelectedCoupons() {
        List<CouponItem> selectedCoupons = new ArrayList<>();
        if (couponList != null) {
            for (CouponItem coupon : couponList) {
                // Only the exact value 1 counts as selected; 0, 2 or a negative value are all
                // skipped.
                if (coupon.getSelect() == 1) {
                    selectedCoupons.add(coupon);
                }
            }
        }
        if (couponPackageList != null) {
            for (CouponItem coupon : couponPackageList) {
                if (coupon.getSelect() == 1) {
                    selectedCoupons.add(coupon);
                }
            }
        }
        return selectedCoupons;
    }

    /**
     * True when either list is non-empty according to ListUtils.isEmpty, whether or not any entry
     * is selected; with both lists empty it is false.
     */
    public boolean isShowCouponPop() {
        return !ListUtils.isEmpty(couponList) || !ListUtils.isEmpty(couponPackageList);
    }

    /**
     * Setters store values and references as passed, with no copying or range checks; a negative
     * amount is accepted as it is.
     */
    public void setAccountAmount(double accountAmount) {
        this.accountAmount = accountAmount;
    }

    public void setActivityDiscount(int activityDiscount) {
        this.activityDiscount = activityDiscount;
    }

    public void setActivityDiscountList(List<DiscInfo> activityDiscountList) {
        this.activityDiscountList = activityDiscountList;
    }

    public void setCombinationSaleAmount(double combinationSaleAmount) {
        this.combinationSaleAmount = combinationSaleAmount;
    }

    public void setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
    }

    /**
     * Keeps the caller's list object, so later changes to its items' select values show up in
     * getSelectedCoupons without calling this again.
     */
    public void setCouponList(List<CouponItem> couponList) {
        this.couponList = couponList;
    }

    public void setCouponPackageList(List<CouponItem> couponPackageList) {
        this.couponPackageList = couponPackageList;
    }

    public void setCouponShipmentActivity(ShipmentCoupon couponShipmentActivity) {
        this.couponShipmentActivity = couponShipmentActivity;
    }

    public void setCouponUseType(int couponUseType) {
        this.couponUseType = couponUseType;
    }

    public void setCreditAmount(double creditAmount) {
        this.creditAmount = creditAmount;
    }

    public void setCreditCanUseAmount(double creditCanUseAmount) {
        this.creditCanUseAmount = creditCanUseAmount;
    }

    public void setDebitAmount(double debitAmount) {
        this.debitAmount = debitAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setFreightAmount(double freightAmount) {
        this.freightAmount = freightAmount;
    }

    public void setGoldCoinAmount(double goldCoinAmount) {
        this.goldCoinAmount = goldCoinAmount;
    }

    public void setGoodsCountNumber(double goodsCountNumber) {
        this.goodsCountNumber = goodsCountNumber;
    }

    public void setHongbaoAmount(double hongbaoAmount) {
        this.hongbaoAmount = hongbaoAmount;
    }

    public void setInvoice(int invoice) {
        this.invoice = invoice;
    }

    public void setInvoiceList(List<PlaceFap> invoiceList) {
        this.invoiceList = invoiceList;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOnlineActivityDiscountMoney(double onlineActivityDiscountMoney) {
        this.onlineActivityDiscountMoney = onlineActivityDiscountMoney;
    }

    public void setOnlineDiscountInfo(OnlineDiscountInfo onlineDiscountInfo) {
        this.onlineDiscountInfo = onlineDiscountInfo;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public void setPaymentMethod(int paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPaymentMethodList(List<Integer> paymentMethodList) {
        this.paymentMethodList = paymentMethodList;
    }

    public void setPreferentialAmount(double preferentialAmount) {
        this.preferentialAmount = preferentialAmount;
    }

    public void setQualityGoodsAmount(double qualityGoodsAmount) {
        this.qualityGoodsAmount = qualityGoodsAmount;
    }

    public void setRebateInfo(VelronoRebateInfo rebateInfo) {
        this.rebateInfo = rebateInfo;
    }

    public void setRebateMessage(String rebateMessage) {
        this.rebateMessage = rebateMessage;
    }

    public void setRebate_money(double rebate_money) {
        this.rebate_money = rebate_money;
    }

    public void setRedPacketAmount(double redPacketAmount) {
        this.redPacketAmount = redPacketAmount;
    }

    /**
     * Writes the isSelectCoupon field; the setter name drops the is prefix.
     */
    public void setSelectCoupon(boolean isSelectCoupon) {
        this.isSelectCoupon = isSelectCoupon;
    }

    public void setSingleReduceAmount(double singleReduceAmount) {
        this.singleReduceAmount = singleReduceAmount;
    }

    public void setSpendableAccount(double spendableAccount) {
        this.spendableAccount = spendableAccount;
    }

    public void setSpendableCredit(String spendableCredit) {
        this.spendableCredit = spendableCredit;
    }

    public void setSpendableDebit(double spendableDebit) {
        this.spendableDebit = spendableDebit;
    }

    public void setSpendableGoldCoin(int spendableGoldCoin) {
        this.spendableGoldCoin = spendableGoldCoin;
    }

    public void setSpendableRedPacket(int spendableRedPacket) {
        this.spendableRedPacket = spendableRedPacket;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    /** The online-payment activity of the order and its note. */
    public static class OnlineDiscountInfo implements java.io.Serializable {
        /**
         * Public, with a getter but no setter, so code that fills it assigns the field directly.
         */
        public String remark;

        public String getRemark() {
            return remark;
        }
    }
}
