/*
 * Holds one order's full record as a mutable Serializable bean: receiver contact fields, many
 * money amounts split by source (points, coupons, red packets, gold coins, credit, debit and
 * more), status and type codes, invoice and review flags, rebate data, logistics entries and
 * refund records. Values are set and read through plain accessors with no checks or derived
 * arithmetic. The exceptions are getPaymentMethodName, which turns the paymentMethod code into a
 * label, and setCashierInfo, which fills five fields in one call. Nothing here keeps the amounts
 * consistent with one another, so whoever fills the object must do so.
 */
package com.fendenix.yaohs.bean.common;

import com.fendenix.yaohs.bean.velrono_bean.VelronoRebateInfo;

import java.io.Serializable;
import java.util.List;

public class OrderCommon implements Serializable{

    //id
    private String id;
    //订单编号
    private String orderNumber;
    /**
     * Receiver contact strings are stored as given, null included; nothing here checks their
     * format.
     */
    private String consignee;
    private String telephone;
    private String address;
    //手机
    private String mobile;
    //订单商品总额
    private double totalAmount;
    //优惠金额
    private double preferentialAmount;
    //商品数量
    private double goodsNumber;
    //订单总金额(总额-优惠)
    private double payableAmount;
    //实付金额
    private double paidAmount;
    //应付运费
    private double freightAmount;
    //销售活动折扣金额
    private double discountAmount;
    //满减金额
    private double singleReduceAmount;
    //限时优惠
    private double onlineActivityDiscountMoney;
    //联采金额
    private double combinationSaleAmount;
    //积分支付金额
    private double accountAmount;
    //抵扣
    private double couponAmount;
    //可用积分
    private double spendableAccount;
    //可用欠款
    private double spendableDebit;
    //红包支付金额
    private double redPacketAmount;
    //金币支付金额
    private double goldCoinAmount;
    /**
     * Kept apart from redPacketAmount, with its own getter and setter; no code here links or sums
     * the two, so each must be filled on its own.
     */
    private double hongbaoAmount;
    //授信支付金额
    private double creditAmount;
    //欠款支付金额
    private double debitAmount;
    //订单状态 0待付款1已付款 2已完成(可售后) 3已完成 4已取消 5待发货 6待收货
    private int status;
    //订单取消或过期时间
    private String cancelTime;
    //订单推荐人
    private String referralUserId;
    //下单方式 0 APP下单 1小程序购物车下单 2小程序购买下单
    private int type;
    //订单类型 0普通订单 1拼团 2全款预售 3定金预售 4尾款付款
    private int orderType = 0;
    //物流单号
    private String logisticsSn;
    //支付方式(全款)0对公转账 1在线支付 2余额支付 3货到付款 4账期支付
    private int paymentMethod;
    //支付方式(定金)
    private int payment;
    //是否有上传转账图片
    private boolean payImgFlag;
    /**
     * Free text with no length or null check.
     */
    private String remark;
    //发票状态(0待开票 1已开票 2不需要开票 3正在开票)
    private int invoiceStatus;

    //  商品返利信息
    private VelronoRebateInfo rebateInfo;

    /**
     * Stored next to rebateInfo but not derived from it in this class, so the caller must set this
     * message and the amount below in step with it.
     */
    private String rebateMessage;
    private double rebateMoney;
    //类别（0非全程冷链1全程冷链）
    private int category;
    //供应链管理员审核标记
    private String check_mark;
    // 供应链管理员审核状态（0通过 1不通过）
    private int check_super;
    //申请电子发票情况（0不申请1申请）
    private int electronicInvoice;

    /**
     * Both lists stay null until set, and the getters hand back the same list object, so a caller
     * that edits a returned list changes this order's data.
     */
    private List<WuliuItem> logisticsinfo;
    private List<OrderRefound> ptRefund;

    /**
     * Creation time is kept as a plain string, as cancelTime is; no parsing or format check
     * happens here.
     */
    private String createTime;

//----------------------------------------getter---------------------------------

    public String getId() {
        return id;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getAddress() {
        return address;
    }

    public String getMobile() {
        return mobile;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public double getPreferentialAmount() {
        return preferentialAmount;
    }

    public double getGoodsNumber() {
        // The count is a double, so fractional quantities pass through unchanged; display code
        // must handle decimals.
        return goodsNumber;
    }

    public double getFreightAmount() {
        return freightAmount;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public double getSingleReduceAmount() {
        return singleReduceAmount;
    }

    public double getPayableAmount() {
        // Returns the stored value as is; it is not recomputed from totalAmount and
        // preferentialAmount, so changing either of those leaves this figure untouched.
        return payableAmount;
    }

    public double getPaidAmount() {
        return paidAmount;
    }

    public double getSpendableAccount() {
        return spendableAccount;
    }

    public double getAccountAmount() {
        return accountAmount;
    }

    public double getDebitAmount() {
        return debitAmount;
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

    public int getCategory() {
        return category;
    }

    public String getCheck_mark() {
        return check_mark;
    }

    public int getElectronicInvoice() {
        return electronicInvoice;
    }

    public int getCheck_super() {
        return check_super;
    }

    public int getPaymentMethod() {
        return paymentMethod;
    }

    /**
     * Turns the paymentMethod code into its label, following the field comment's list for codes 0
     * to 4; for example, code 2 returns the balance-payment label.
     */
    public String getPaymentMethodName() {
        // Starts empty, so a code outside 0 to 4, such as 5 or -1, matches no case and comes back
        // as an empty string rather than null.
        String str = "";
        // Reads through the getter into a local that shadows the field, so a subclass overriding
        // getPaymentMethod would change which label is chosen.
        int paymentMethod = getPaymentMethod();
        switch (paymentMethod) {
            case 0:
                str = "对公转账";
                break;
            case 1:
                str = "在线支付";
                break;
            case 2:
                str = "余额支付";
                break;
            case 3:
                str = "货到付款";
                break;
            case 4:
                str = "账期支付";
                break;
        }
        return str;
    }

    public boolean isPayImgFlag() {
        return payImgFlag;
    }

    public double getCombinationSaleAmount() {
        return combinationSaleAmount;
    }

    public double getOnlineActivityDiscountMoney() {
        return onlineActivityDiscountMoney;
    }

    public int getPayment() {
        // Deposit-stage payment code, kept apart from paymentMethod; getPaymentMethodName reads
        // only paymentMethod, so this code gets no label here.
        return payment;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getLogisticsSn() {
        return logisticsSn;
    }

    public List<WuliuItem> getLogisticsinfo() {
        return logisticsinfo;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public String getReferralUserId() {
        return referralUserId;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public int getInvoiceStatus() {
        return invoiceStatus;
    }

    public int getOrderType() {
        // Reads 0 on a new object from the field's initializer until setOrderType or
        // setCashierInfo changes it.
        return orderType;
    }

    public VelronoRebateInfo getRebateInfo() {
        return rebateInfo;
    }

    public String getRebateMessage() {
        return rebateMessage;
    }

    public double getRebateMoney() {
        return rebateMoney;
    }

    public List<OrderRefound> getPtRefund() {
        return ptRefund;
    }

    public double getSpendableDebit() {
        return spendableDebit;
    }

//---------------------------------------setter----------------------------------


    public void setId(String id) {
        this.id = id;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setPreferentialAmount(double preferentialAmount) {
        this.preferentialAmount = preferentialAmount;
    }

    public void setGoodsNumber(double goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public void setFreightAmount(double freightAmount) {
        this.freightAmount = freightAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setSingleReduceAmount(double singleReduceAmount) {
        this.singleReduceAmount = singleReduceAmount;
    }

    public void setPayableAmount(double payableAmount) {
        this.payableAmount = payableAmount;
    }

    public void setPaidAmount(double paidAmount) {
        this.paidAmount = paidAmount;
    }

    public void setSpendableAccount(double spendableAccount) {
        // Available points and available debit are only stored; nothing here checks accountAmount
        // or debitAmount against them, so an order can hold a spend above the stated balance.
        this.spendableAccount = spendableAccount;
    }

    public void setAccountAmount(double accountAmount) {
        this.accountAmount = accountAmount;
    }

    public void setDebitAmount(double debitAmount) {
        this.debitAmount = debitAmount;
    }

    public void setCreditAmount(double creditAmount) {
        this.creditAmount = creditAmount;
    }

    public void setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setHongbaoAmount(double hongbaoAmount) {
        this.hongbaoAmount = hongbaoAmount;
    }

    public void setRedPacketAmount(double redPacketAmount) {
        this.redPacketAmount = redPacketAmount;
    }

    public void setGoldCoinAmount(double goldCoinAmount) {
        this.goldCoinAmount = goldCoinAmount;
    }
    public void setCategory(int category) {
        this.category = category;
    }

    public void setCheck_mark(String check_mark) {
        this.check_mark = check_mark;
    }

    public void setCheck_super(int check_super) {
        this.check_super = check_super;
    }

    public void setElectronicInvoice(int electronicInvoice) {
        this.electronicInvoice = electronicInvoice;
    }

    public void setPaymentMethod(int paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPayImgFlag(boolean payImgFlag) {
        this.payImgFlag = payImgFlag;
    }

    public void setCombinationSaleAmount(double combinationSaleAmount) {
        this.combinationSaleAmount = combinationSaleAmount;
    }

    public void setOnlineActivityDiscountMoney(double onlineActivityDiscountMoney) {
        this.onlineActivityDiscountMoney = onlineActivityDiscountMoney;
    }

    public void setPayment(int payment) {
        this.payment = payment;
    }

    public void setSpendableDebit(double spendableDebit) {
        this.spendableDebit = spendableDebit;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setLogisticsSn(String logisticsSn) {
        this.logisticsSn = logisticsSn;
    }

    public void setLogisticsinfo(List<WuliuItem> logisticsinfo) {
        this.logisticsinfo = logisticsinfo;
    }


    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public void setReferralUserId(String referralUserId) {
        this.referralUserId = referralUserId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setInvoiceStatus(int invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setRebateInfo(VelronoRebateInfo rebateInfo) {
        this.rebateInfo = rebateInfo;
    }

    public void setRebateMessage(String rebateMessage) {
        this.rebateMessage = rebateMessage;
    }

    public void setRebateMoney(double rebateMoney) {
        this.rebateMoney = rebateMoney;
    }

    public void setPtRefund(List<OrderRefound> ptRefund) {
        this.ptRefund = ptRefund;
    }

    /**
     * Overwrites id, orderNumber, payableAmount, orderType and cancelTime together and leaves
     * every other field as it was. For example, setCashierInfo("a1", "N100", 58.5, 2, t) on a
     * fresh object gives payableAmount 58.5 and orderType 2, while totalAmount stays 0.0, status
     * stays 0 and the lists stay null.
     */
    public void setCashierInfo(String id, String orderNumber, double payableAmount, int orderType, String cancelTime) {
        this.id = id;
        this.orderNumber = orderNumber;
        this.payableAmount = payableAmount;
        this.orderType = orderType;
        this.cancelTime = cancelTime;
    }
}
